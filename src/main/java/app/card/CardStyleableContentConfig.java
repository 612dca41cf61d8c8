/*
 * Holds the header, switch and collapse settings for a card as one value, with value equality. The
 * constructor always sets the switch and collapse flags to true and the collapse description to
 * null, so two instances differ only by header text and switch description. equals, hashCode and
 * toString all cover the five fields. hashCode and toString also include a fixed layout resource
 * constant that is not stored as a field.
 */
package app.card;

import app.util.Assertions;

public final class CardStyleableContentConfig {
    public final String collapseContentDescr;
    public final boolean hasSwitch;
    public final String headerText;
    public final boolean isCollapsable;
    public final String switchContentDescr;

    /**
     * The first argument becomes the header text and the second becomes the content description
     * for the switch.
     */
    public CardStyleableContentConfig(String str, String str2) {
        this.headerText = str;
        this.hasSwitch = true;
        this.isCollapsable = true;
        this.switchContentDescr = str2;
        this.collapseContentDescr = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CardStyleableContentConfig)) {
            return false;
        }
        CardStyleableContentConfig cardStyleableContentConfig = (CardStyleableContentConfig) obj;
        // Fails on the first field that differs. The layout constant is left out of the comparison
        // because it is the same for every instance.
        if (!Assertions.areEqual(this.headerText, cardStyleableContentConfig.headerText) || this.hasSwitch != cardStyleableContentConfig.hasSwitch || this.isCollapsable != cardStyleableContentConfig.isCollapsable || !Assertions.areEqual(this.switchContentDescr, cardStyleableContentConfig.switchContentDescr) || !Assertions.areEqual(this.collapseContentDescr, cardStyleableContentConfig.collapseContentDescr)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.headerText;
        int i = 0;
        // Builds the hash by multiplying by 31 and adding each field in turn, where a null string
        // adds 0 and a boolean adds 1 or 0. With both strings null, the trace is 0, then
        // (0+1)*31=31, then (31+1)*31=992, then 992*31=30752, then 30752*31 plus the constant.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        int i5 = (hashCode + (this.hasSwitch ? 1 : 0)) * 31;
        int i6 = (i5 + (this.isCollapsable ? 1 : 0)) * 31;
        String str2 = this.switchContentDescr;
        int hashCode2 = (i6 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.collapseContentDescr;
        if (str3 != null) {
            i = str3.hashCode();
        }
        // content layout resource
        return ((hashCode2 + i) * 31) + 2131558476;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("CardStyleableContentConfig(headerText=");
        sb.append(this.headerText);
        sb.append(", hasSwitch=");
        sb.append(this.hasSwitch);
        sb.append(", isCollapsable=");
        sb.append(this.isCollapsable);
        sb.append(", switchContentDescr=");
        sb.append(this.switchContentDescr);
        sb.append(", ");
        sb.append("collapseContentDescr=");
        sb.append(this.collapseContentDescr);
        sb.append(", ");
        sb.append("contentLayoutRes=");
        // This is the same constant that hashCode adds, so the printed form agrees with the hash
        // inputs.
        sb.append(2131558476);
        sb.append(')');
        return sb.toString();
    }
}
