/*
 * Lets the user pick an app language from a fixed list of twelve. An adapter shows the list, and
 * its callback stores the tapped entry in selectedLanguage. The confirm and back buttons go to
 * LanguageClickListener instances that differ by an integer argument. The back button is shown
 * only when a stored preference flag is set.
 */
package com.belnebex.movietrailers.screen.languagepick

import language.Language
import language.LanguageAdapter
import language.LanguageClickListener
import app.movietrailer.BaseActivity
import app.ui.binding.FrameBindingBase
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.decoration.SpacingItemDecoration
import com.belnebex.movietrailers.R
import util.AttributeHelper

class ChooseLanguageActivity : BaseActivity<FrameBindingBase>() {
    /**
     * English is the default, so confirming without tapping any row keeps English.
     */
    var selectedLanguage = Language(R.drawable.flag_english, "English", "en")

    override fun getLayoutId() : Int{
        return R.layout.activity_choose_language
    }

    override fun initViews() {

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerViewLanguage)
        val btnConfirm = findViewById<Button>(R.id.btnConfirm)
        val backButton = findViewById<ImageView>(R.id.backButton)


        AttributeHelper.setupContainer(binding.root)
        // The preference file and its key share one name; the false default keeps back hidden when
        // the flag was never written.
        val sharedPref = getSharedPreferences("isSetLanguage", MODE_PRIVATE)
        val isShowedDialogLangSet = sharedPref.getBoolean("isSetLanguage", false)

        if (isShowedDialogLangSet) {
            backButton.visibility = View.VISIBLE
        } else {
            backButton.visibility = View.GONE
        }

        backButton.setOnClickListener(LanguageClickListener(this, 0))

        // The array size must match the twelve assignments below, or null entries stay in the list
        // given to the adapter.
        val languageArray: Array<Language?> = arrayOfNulls(12)
        val english = Language(R.drawable.flag_english, "English", "en")
        val arabic = Language(R.drawable.flag_arabic, "Arabic", "ar")
        val french = Language(R.drawable.flag_french, "French", "fr")
        val german = Language(R.drawable.flag_germany, "German", "de")
        val hindi = Language(R.drawable.flag_hindi, "Hindi", "hi")
        val japanese = Language(R.drawable.flag_japan, "Japanese", "ja")
        val korean = Language(R.drawable.flag_korean, "Korean", "ko")
        val portuguese = Language(R.drawable.flag_portugal, "Portuguese", "pt")
        val spanish = Language(R.drawable.flag_spain, "Spanish", "es")
        val thai = Language(R.drawable.flag_thai, "Thai", "th")
        val turkish = Language(R.drawable.flag_turkey, "Turkish", "tr")
        val vietnamese = Language(R.drawable.flag_vietnam, "Vietnamese", "vi")

        languageArray[0] = english

        languageArray[1] = arabic
        languageArray[2] = french
        languageArray[3] = german
        languageArray[4] = hindi
        languageArray[5] = japanese
        languageArray[6] = korean
        languageArray[7] = portuguese
        languageArray[8] = spanish
        languageArray[9] = thai
        languageArray[10] = turkish
        languageArray[11] = vietnamese

        // The array order is the order shown, with English first.
        val languageList = arrayListOf(*languageArray)
        val adapter = LanguageAdapter()
        // Each tap replaces the previous choice, so the last tap is what confirm sees.
        adapter.callback = { result ->
            selectedLanguage = result
        }
        adapter.items = languageList
        recyclerView.adapter = adapter

        // The check stops a second spacing decoration from being added if initViews runs again on
        // the same RecyclerView.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(SpacingItemDecoration())
        }

        btnConfirm.setOnClickListener(LanguageClickListener(this, 1))
    }
}
