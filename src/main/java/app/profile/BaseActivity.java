package app.profile;

import androidx.appcompat.app.AppCompatActivity;

/** Activity base of the app's screens. */
public class BaseActivity extends AppCompatActivity {
}
