/*
 * Base activity that applies a stored app language before the context is attached. It hides the
 * keyboard when a touch lands outside a focused text field, and on creation it inflates and binds
 * the subclass layout. Subclasses supply getLayoutId and initViews. onCreate calls getLayoutId
 * first, then sets up binding, myApplication and the window, and calls initViews last, so binding
 * and myApplication are ready inside initViews. The overridden hooks are final, so subclasses
 * can't change this order.
 */
package app.movietrailer

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper

import com.belnebex.movietrailers.base.MyApplication

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding


import java.util.Locale

import util.WindowUtils

abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var myApplication: MyApplication
    abstract fun getLayoutId(): Int
    abstract fun initViews()
    // for language
    final override fun attachBaseContext(newBase: Context) {
        var sharedPref = newBase.getSharedPreferences("language_app", MODE_PRIVATE)
        // When nothing is stored under the key, the language defaults to "en".
        val language = sharedPref.getString("language_app", "en")!!
        val locale = Locale(language)
        // Setting the default locale affects locale-sensitive formatting across the whole process,
        // not only this activity's resources.
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        // The configuration context carries the chosen locale, so resources looked up through this
        // activity resolve in that language.
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(ContextWrapper(context))
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a gesture is checked, so a drag that moves out of the field doesn't
        // dismiss the keyboard.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, which matches the global visible rect. A tap
                // inside the field therefore keeps both focus and the keyboard.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard is
        // hidden.
        return super.dispatchTouchEvent(ev)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        setContentView(layoutId)
        // bind the views that were added to the content frame
        val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // The generated mapper binds the views that setContentView already inflated. A single
        // child uses the single-view lookup, and any other count passes all children as an array.
        val mapper: MergedDataBinderMapper = DataBindingUtil.sMapper
        val childCount = contentView.childCount
        @Suppress("UNCHECKED_CAST")
        binding = if (childCount == 1) {
            mapper.getDataBinder(contentView.getChildAt(childCount - 1), layoutId)
        } else {
            val views = arrayOfNulls<View>(childCount)
            for (index in 0 until childCount) {
                views[index] = contentView.getChildAt(index)
            }
            mapper.getDataBinder(views, layoutId)
        } as B
        myApplication = getApplication() as MyApplication
        WindowUtils.setupWindow(window)
        initViews()
    }
}
