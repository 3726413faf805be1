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

import androidx.databinding.MergedDataBinderMapper

import com.belnebex.movietrailers.base.MyApplication

import g0.d_2
import g0.l_2

import h.h_2

import java.util.Locale

import util.WindowUtils

abstract class BaseActivity: h_2 () {
    lateinit var binding: l_2
    lateinit var myApplication: MyApplication
    abstract fun getLayoutId(): Int
    abstract fun initViews()
    // for language
    final override fun attachBaseContext(newBase: Context) {
        var sharedPref = newBase.getSharedPreferences("language_app", MODE_PRIVATE)
        val language = sharedPref.getString("language_app", "en")!!
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        val context = newBase.createConfigurationContext(config)
        super.attachBaseContext(ContextWrapper(context))
    }

    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        setContentView(layoutId)
        // bind the views that were added to the content frame
        val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        val mapper: MergedDataBinderMapper = d_2.a
        val childCount = contentView.childCount
        binding = if (childCount == 1) {
            mapper.b(contentView.getChildAt(childCount - 1), layoutId)
        } else {
            val views = arrayOfNulls<View>(childCount)
            for (index in 0 until childCount) {
                views[index] = contentView.getChildAt(index)
            }
            mapper.c(views, layoutId)
        }
        myApplication = getApplication() as MyApplication
        WindowUtils.setupWindow(window)
        initViews()
    }
}
