/*
 * VariantHolder is one holder class that serves many unrelated roles, such as location lookup,
 * reflective object allocation, network fetching of Lottie animations with a file cache,
 * view-model lookup, constraint measurement, view bindings and a deep-link request description.
 * Each constructor sets kind and fills the untyped slots first, second and third. Each method
 * casts those slots to the types that one particular constructor stored. A method therefore works
 * only on an instance built by the matching constructor; on any other instance the casts throw
 * ClassCastException.
 */
package app.profile

import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.model.content.Mask
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.utils.Logger
import com.airbnb.lottie.utils.Utils
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.telvaza.app.customviews.BorderlessButton
import com.freshnrebel.apps.personalsound.R
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipInputStream
import kotlin.math.max

/**
 * The InputContentInfo accessors read first, third and second as a content Uri, a link Uri and a
 * ClipDescription, while construct reads the allocator and class stored by the kind-16
 * constructor.
 */
class VariantHolder : InputContentInfo, ObjectConstructor<Any?> {

    /**
     * Kind 5 creates three parallel arrays of equal length whose index i is filled later by
     * storeArrays. A negative size throws NegativeArraySizeException.
     */
    constructor(size: Int) {
        kind = 5
        first = arrayOfNulls<Array<String>>(size)
        second = arrayOfNulls<IntArray>(size)
        third = arrayOfNulls<IntArray>(size)
    }

    /**
     * Kind 1 keeps the LocationManager in second, which is where findLastLocation reads it.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 1
        first = context
        second = locationManager
        third = TwilightState()
    }

    /**
     * Kind 11 keeps the application context rather than the passed one. Here name serves both as
     * the URL that fetchResponse opens and as the name given to the Lottie parsers in
     * parseResponse.
     */
    constructor(context: Context, name: String) {
        kind = 11
        first = context.applicationContext

        second = name
        third = NetworkCache(first as Context, name)
    }

    /**
     * Maps the intent's data, action and type into first, second and third with kind 7, which is
     * the layout toString prints.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 7)

    /**
     * Kind 6 is read by getOrCreateViewModel. The factory may be null here, but the creation path
     * there casts it to a non-null ViewModelFactory.
     */
    constructor(store: KeyedViewModels, factory: ViewModelFactory?, extras: FactoryExtras) {
        kind = 6
        first = store
        second = factory
        third = extras
    }

    /**
     * Kind 16 keeps the target class in second, and construct passes that class to the allocator
     * chosen below.
     */
    constructor(constructorSource: ConstructorConstructor, type: Class<*>?) {
        kind = 16
        third = constructorSource
        second = type
        // Allocators are tried in order: Unsafe.allocateInstance, then
        // ObjectStreamClass.newInstance, then ObjectInputStream.newInstance. If none can be
        // reached by reflection, FailingAllocator is used. None of these run a no-args constructor
        // of the target type.
        val allocator: UnsafeAllocator = try {
            // Any failure in this lookup, whether the class is absent, the field is missing or
            // access is refused, drops through to the ObjectStreamClass attempt.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val declaredField = unsafeClass.getDeclaredField("theUnsafe")
            declaredField.isAccessible = true
            val unsafe = declaredField.get(null)
            val method = unsafeClass.getMethod("allocateInstance", Class::class.java)
            UnsafeInstanceAllocator(method, unsafe)
        } catch (unsafeError: Exception) {
            try {
                val constructorIdMethod =
                    ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                constructorIdMethod.isAccessible = true
                // The constructor id is taken for Object, so the instance is created without
                // running any constructor of the target class itself.
                val constructorId = constructorIdMethod.invoke(null, Any::class.java) as Int
                val newInstanceMethod = ObjectStreamClass::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstanceMethod.isAccessible = true
                StreamClassAllocator(constructorId, newInstanceMethod)
            } catch (streamClassError: Exception) {
                try {
                    val newInstanceMethod = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstanceMethod.isAccessible = true
                    InputStreamAllocator(newInstanceMethod)
                } catch (inputStreamError: Exception) {
                    // This is reached only when all three reflective lookups have failed.
                    FailingAllocator()
                }
            }
        }
        first = allocator
    }

    /**
     * Kind 3 uses a CopyOnWriteArrayList, so anyPending can iterate while entries are added or
     * removed without a ConcurrentModificationException.
     */
    constructor(runnable: Runnable) {
        kind = 3
        first = runnable
        second = CopyOnWriteArrayList<Any?>()
        third = HashMap<Any?, Any?>()
    }

    /**
     * Kind 10 builds two lists parallel to items: index i holds the path animation and the opacity
     * animation of mask i. Every element must be a Mask, or the cast throws.
     */
    constructor(items: List<*>) {
        kind = 10
        first = ArrayList<Any?>(items.size)
        second = ArrayList<Any?>(items.size)
        third = items
        for (i in items.indices) {
            (first as MutableList<Any?>).add((items[i] as Mask).maskPath.createAnimation())
            val c = (items[i] as Mask).opacity
            (second as MutableList<Any?>).add(c.createAnimation())
        }
    }

    /**
     * Kind 2 creates a single Measure that applyMeasure reuses on every call, and third holds the
     * container that resolveChildSize lays out.
     */
    constructor(container: MeasuredContainer) {
        kind = 2
        first = ArrayList<Any?>()
        second = Measure()
        third = container
    }

    constructor(host: FragmentStateAdapter, fragment: Fragment, layout: FrameLayout) {
        kind = 8
        first = fragment
        second = layout
        third = host
    }

    /**
     * Kind 12 creates one FrameValues that every setPair call overwrites.
     */
    constructor(value: CallbackValue) {
        kind = 12
        first = FrameValues()
        third = value
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The first slot is assigned once per constructor, while second and third stay mutable.
     */
    val first: Any?
    var second: Any? = null
    var third: Any? = null


    override fun requestPermission() {}

    /**
     * This always returns null, whatever the slots hold.
     */
    override fun getInputContentInfo(): Any? {
        return null
    }


    /**
     * The result is null when the provider is disabled or when any exception is thrown. For
     * example, a SecurityException when location permission is missing is logged and turned into
     * null.
     */
    fun findLastLocation(provider: String): Location? {
        try {
            if ((second as LocationManager).isProviderEnabled(provider)) {
                return (second as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e3: java.lang.Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e3)
        }

        return null
    }

    /**
     * Any allocator failure is rethrown as a RuntimeException that names the class held in second.
     */
    override fun construct(): Any? {
        try {
            return (first as UnsafeAllocator).newInstance(second as Class<Any>?)
        } catch (e3: java.lang.Exception) {
            throw java.lang.RuntimeException(
                "Unable to create instance of " + second + ". Registering an InstanceCreator"
                        + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                e3
            )
        }
    }

    override fun getLinkUri(): Uri? {
        return third as Uri?
    }


    override fun getContentUri(): Uri? {
        return first as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return second as ClipDescription?
    }

    /**
     * The request succeeds only when there is no error stream and the status is 200. Every
     * exception, including parse errors, becomes a failed LottieResult instead of being thrown,
     * and the connection is disconnected on every path.
     */
    @Throws(IOException::class) fun fetchResponse(): LottieResult<LottieComposition> {
        val connection = (URL(second as String).openConnection() as HttpURLConnection)
        connection.setRequestMethod("GET")
        try {
            connection.connect()
            // For example, a 404 response takes the else branch, and its body is appended after
            // the status code in the exception message.
            return if (connection.errorStream == null && connection.responseCode == HttpURLConnection.HTTP_OK) {
                parseResponse(connection)
            } else {
                val errorBody = readErrorBody(connection)
                LottieResult(
                    IllegalArgumentException(
                        "Unable to fetch " + second + ". Failed with " + connection.responseCode + "\n" + errorBody
                    )
                )
            }
        } catch (error: Exception) {
            return LottieResult(error)
        } finally {
            connection.disconnect()
        }
    }


    companion object {

        @JvmField
        var instance: VariantHolder? = null

        @JvmStatic
        fun bindProfileEdit(view: View): VariantHolder {
            val i = R.id.profiles_button_edit_done

            // A missing view throws a NullPointerException that names the resource entry, so a
            // layout mismatch fails at bind time.
            val button: Button = ViewBindings.findChildViewById(view, R.id.profiles_button_edit_done) as Button? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(i)))

            val header: ConstraintLayout = ViewBindings.findChildViewById(view, R.id.profiles_header_edit) as ConstraintLayout? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.profiles_header_edit)))

            // Kind 14 stores the root view, the done button and the edit header in first, second
            // and third.
            return VariantHolder(view, button, header, 14)
        }
        @JvmStatic
        fun bindProfileUndo(view: View): VariantHolder {
            val i = R.id.profiles_undo_button

            val undoButton: BorderlessButton = ViewBindings.findChildViewById(view, R.id.profiles_undo_button) as BorderlessButton? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(i)))

            val undoMessage: TextView = ViewBindings.findChildViewById(view, R.id.profiles_undo_text) as TextView? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.profiles_undo_text)))

            // The root must itself be a ConstraintLayout, or this cast throws.
            return VariantHolder(view as ConstraintLayout, undoButton, undoMessage, 15)

        }


        @JvmStatic
        fun readErrorBody(connection: HttpURLConnection): String {
            // The response code is requested before the error stream is opened.
            connection.getResponseCode()
            val errorReader = BufferedReader(InputStreamReader(connection.getErrorStream()))
            val errorContent = StringBuilder()
            try {
                while (true) {
                    val line = errorReader.readLine() ?: break
                    // Each line gets a trailing newline, so a body "a\nb" is returned as "a\nb\n".
                    errorContent.append(line).append('\n')
                }
            } finally {
                try {
                    errorReader.close()
                } catch (ignored: Exception) {
                    // Ignore
                }
            }
            return errorContent.toString()
        }
    }

    @Throws(IOException::class)
    fun parseResponse(connection: HttpURLConnection): LottieResult<LottieComposition> {
        val contentType = connection.getContentType()
        // The content type must match exactly. Null, "application/json; charset=utf-8" and any
        // other value all fall to JSON.
        val fileType: FileExtension = when (contentType ?: "application/json") {
            "application/zip" -> FileExtension.ZIP
            "application/json" -> FileExtension.JSON
            else -> FileExtension.JSON
        }
        val cache = third
        val result = if (fileType == FileExtension.ZIP) {
            // The body is first written to a temporary cache file and then parsed from that file,
            // not from the socket.
            val temp: File = (cache as NetworkCache).writeTempCacheFile(connection.getInputStream(), fileType)
            val inputStream = ZipInputStream(FileInputStream(temp))
            val name = second as String?
            try {
                LottieCompositionFactory.fromZipStreamSync(inputStream, name)
            } finally {
                Utils.closeQuietly(inputStream)
            }
        } else {
            val temp: File = (cache as NetworkCache).writeTempCacheFile(connection.getInputStream(), fileType)
            LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(File(temp.getAbsolutePath())), (second as String?))
        }
        // Only a successful parse promotes the cache file. The path is rebuilt with filenameForUrl
        // in the cache directory, and every ".temp" in it is removed to form the final name.
        if (result.value != null) {
            val networkCache = cache as NetworkCache
            val fileName: String = NetworkCache.filenameForUrl(networkCache.url as String?, fileType, true)
            val file = File(
                (networkCache.appContext as Context).cacheDir,  fileName
            )
            val newFile = File(file.getAbsolutePath().replace(".temp", ""))
            val renamed: Boolean = file.renameTo(newFile)
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                val move: String = """Unable to rename cache file ${file.absolutePath} to ${newFile.absolutePath}."""
                Logger.warning(move)
            }
        }
        return result
    }


    /**
     * The same FrameValues object is overwritten on each call and the stored CallbackValue is
     * returned, so a caller must not hold the pair across calls.
     */
    fun setPair(a: Any?, b: Any?): Any? {
        val pair: FrameValues = first as FrameValues
        pair.startValue = a
        pair.endValue = b
        return third
    }


    /**
     * The model stored under key is reused when it matches modelClass. Otherwise a new one is
     * created through the factory, stored under key, and any model it replaces is cleared.
     */
    fun getOrCreateViewModel(modelClass: ModelClass, key: String) : StoredViewModel {

        val store = this.first as KeyedViewModels
        val viewModel = store.map.get(key) as StoredViewModel?

        val jClass = (modelClass as JavaModelClass).jClass
        val arity = JavaModelClass.FUNCTION_ARITIES.get(jClass) as Int?
        val matches = if (arity != null) {
            // When FUNCTION_ARITIES has an entry for the class, that value and isFunctionOfArity decide
            // the match instead of isInstance. A null stored model never matches, so a new one is created.
            kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(viewModel, arity)
        } else {
            (if (jClass.isPrimitive) ModelClasses.javaObjectType(ModelClasses.of(jClass)) else jClass).isInstance(viewModel)
        }
        // A stored model that does not match is not returned; it is replaced and cleared further
        // below.
        if (matches) {
            val factory = this.second as ViewModelFactory?
            if (factory is OnRequeryFactory) {
                // A reused model is handed to onRequery only when the factory is an OnRequeryFactory.
                factory.onRequery(viewModel!!)
            }
            return viewModel as StoredViewModel
        }

        // The stored extras are copied before the key is added, so the extras held in third are
        // not modified.
        val extras = MutableFactoryExtras(this.third as FactoryExtras?)
        extras.set(ViewModelKey.INSTANCE, key)

        val factory = this.second as ViewModelFactory
        // On AbstractMethodError the creation falls back in turn to the Java class with extras,
        // then to the Java class alone.
        val created: StoredViewModel = try {
            factory.create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(ModelClasses.javaClass(modelClass), extras)
            } catch (fallbackError: AbstractMethodError) {
                factory.create(ModelClasses.javaClass(modelClass))
            }
        }

        // When a non-matching model was stored under this key, put returns it and it is cleared.
        val existing = store.map.put(key, created) as StoredViewModel?
        existing?.clear()

        return created

    }
    /*
     * Copies the widget's current dimensions into the shared measure, runs the measurer
     * and applies the measured size and baseline back to the widget.
     */
    fun applyMeasure(measurer: Measurer, widget: MeasuredWidget, flag: Boolean): Boolean {
        val measure = second as Measure
        val dimensions = widget.dimensionBehaviors
        measure.horizontalBehavior = dimensions[0]
        measure.verticalBehavior = dimensions[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureFlag = flag
        // Behavior value 3 on an axis is what makes that axis eligible for the ratio handling
        // below.
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val modes = widget.matchConstraintDefaults
        // A dimension of 3 with a positive widget.dimensionRatio and mode 4 on the same axis is
        // changed to 1 before the measurer runs.
        if (horizontalRatio && modes[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalRatio && modes[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        // The baseline counts as present only when its distance is positive, which overrides the
        // measurer's flag; a distance of 0 gives false.
        widget.hasBaseline = widget.baselineDistance > 0
        // measureFlag is reset so the flag does not carry over to the next widget measured with
        // this shared object.
        measure.measureFlag = false
        // The caller learns from this result whether the measurer asked for a further solver pass.
        return measure.measuredNeedsSolverPass
    }


    /**
     * This returns true at the first entry whose host has a pending menu item, and false for an
     * empty list.
     */
    fun anyPending(): Boolean {
        for (holder: MenuProviderEntry in second as CopyOnWriteArrayList<MenuProviderEntry>) {
            if (holder.host.hasPendingMenuItem()) {
                return true
            }
        }
        return false
    }

    /**
     * Writes one index across the three kind-5 arrays. An index outside 0 until size throws
     * ArrayIndexOutOfBoundsException.
     */
    fun storeArrays(i: Int, primaryInts: IntArray?, secondaryInts: IntArray?, strings: Array<String>?) {
        (first as Array<Array<String>?>)[i] = strings
        (second as Array<IntArray?>)[i] = primaryInts
        (third as Array<IntArray?>)[i] = secondaryInts
    }

    fun resolveChildSize(child: MeasuredContainer, widthSpec: Int, heightSpec: Int) {
        val measuredWidth = child.minWidth
        val measuredHeight = child.minHeight
        // The minimum sizes are zeroed while the specs are applied. They are then restored, with
        // negatives clamped to 0, before the parent's layout runs.
        child.minWidth = 0
        child.minHeight = 0
        child.setWidth(widthSpec)
        child.setHeight(heightSpec)
        child.minWidth = max(0, measuredWidth)
        child.minHeight = max(0, measuredHeight)
        (third as MeasuredContainer).layout()
    }

    override fun toString(): String {
        when(this.kind){
            7 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                if (this.first != null) {
                    builder.append(" uri=")
                    builder.append((this.first as Uri).toString())
                }
                if (this.second != null) {
                    builder.append(" action=")
                    builder.append(this.second as String)
                }
                if (this.third != null) {
                    builder.append(" mimetype=")
                    builder.append(this.third as String)
                }
                builder.append(" }")
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    // Selects which role this instance plays; only role 7 has its own toString
    var kind: Int = 0


}
