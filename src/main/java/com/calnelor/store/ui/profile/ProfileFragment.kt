/*
 * Shows the profile menu screen. setupView wires each menu row to an explicit Intent that opens
 * another activity. The language row, when visible, opens a dialog of language names with matching
 * locale codes. Picking one stores the code and name in shared preferences, sets the static
 * AppUitls.lang, applies the locale to this fragment's resources and the default Locale, then
 * restarts MainActivity in a fresh task so screens are rebuilt. ctx is captured in onAttach and
 * must be set before the dialog or the restart runs.
 */
package com.calnelor.store.ui.profile

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.calnelor.store.R
import com.calnelor.store.di.component.FragmentComponent
import com.calnelor.store.ui.adapters.LanguageAdapter
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.ui.settings.otherSection.OthersSectionListing
import com.calnelor.store.ui.settings.transactionsManagement.cashout.CashOutTransactionActivity
import com.calnelor.store.ui.settings.transactionsManagement.earnings.EarningsActivity
import com.calnelor.store.ui.settings.transactionsManagement.walletTransactions.WalletTransactionsActivity
import com.calnelor.store.utils.common.AppUitls
import java.util.Locale

class ProfileFragment : BaseFragment<ProfileViewModel>() {
    private var activeFragment: Fragment? = null
    /**
     * Host context captured in onAttach; reading it before attachment throws
     * UninitializedPropertyAccessException, so showDialogForLanguage and restartActivity only work
     * while attached.
     */
    lateinit var ctx: Context
    private var appUtils = AppUitls()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * requireView() throws IllegalStateException if the fragment has no view yet; each row
     * listener builds an explicit Intent from requireActivity() and starts it on click.
     */
    override fun setupView(view: View) {
        requireView().findViewById<View>(R.id.ll_profile).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    ProfileActivity::class.java
                )
            )
        }


        requireView().findViewById<View>(R.id.ll_others)
            .setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        OthersSectionListing::class.java
                    )
                )
            }

        requireView().findViewById<View>(R.id.ll_wallet_transactions)
            .setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        WalletTransactionsActivity::class.java
                    )
                )
            }

        requireView().findViewById<View>(R.id.ll_cashout).setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    CashOutTransactionActivity::class.java
                )
            )
        }

        requireView().findViewById<View>(R.id.ll_earnings)
            .setOnClickListener {
                startActivity(
                    Intent(
                        requireActivity(),
                        EarningsActivity::class.java
                    )
                )
            }


        // Language switching is only offered for these flavors
        if ("trem" == "huber" || "tezgo" == "huber" || "talabati" == "huber") {
            requireView().findViewById<View>(R.id.ll_change_language).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.ll_change_language).visibility = View.GONE
        }
        // The listener is attached even when the row is GONE; each branch passes display names and
        // codes in matching order.
        requireView().findViewById<View>(R.id.ll_change_language)
            .setOnClickListener {
                if ("trem" == "huber") {
                    showDialogForLanguage(
                        arrayListOf(
                            "English", "Portuguese"
                        ), arrayListOf(
                            "en", "pt"
                        )
                    )
                } else if ("tezgo" == "huber") {
                    showDialogForLanguage(
                        arrayListOf(
                            "English", "Russian", "Kyrgyzstan"
                        ), arrayListOf(
                            "en", "ru", "ky"
                        )
                    )
                } else if ("talabati" == "huber") {
                    showDialogForLanguage(
                        arrayListOf(
                            "English", "Arabic", "French"
                        ), arrayListOf(
                            "en", "ar", "fr"
                        )
                    )
                }
            }
    }

    /**
     * Builds a Locale from a bare language code such as "pt", makes it the default Locale, and
     * writes it into this fragment's resource configuration; updateConfiguration then reloads
     * those resources with the current display metrics so later string lookups use the new
     * language.
     */
    private fun setLang(language: String) {
        val config: Configuration =
            resources.configuration
        val locale = Locale(language)
        Locale.setDefault(locale)

        // setLocale exists from API 17; older releases only have the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale)
        } else {
            config.locale = locale
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context!!.createConfigurationContext(config)
        }
        resources.updateConfiguration(
            config,
            getResources().getDisplayMetrics()
        )

    }


    /**
     * language and langCode are parallel lists: the clicked row position indexes both, so langCode
     * must be at least as long as language. With English, Arabic, French and en, ar, fr, tapping
     * row 1 stores "ar" under "language" and "Arabic" under "country" before restarting.
     */
    fun showDialogForLanguage(
        language: ArrayList<String>,
        langCode: ArrayList<String>
    ) {
        val dialogs = Dialog(ctx)
        dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogs.window?.setGravity(Gravity.CENTER)
        dialogs.setContentView(R.layout.layout_choose_language)
        val lang_list = dialogs.findViewById<ListView>(R.id.lang_list)
        lang_list.adapter = LanguageAdapter(
            ctx, language
        )
        lang_list.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                dialogs.dismiss()
                appUtils.addToSharedPrefrences(
                    "language",
                    langCode[i]
                )
                appUtils.addToSharedPrefrences(
                    "country",
                    language[i]
                )

                // The code is kept in the static field as well as preferences, and applied to
                // resources before the restart.
                AppUitls.lang = langCode[i]
                setLang(AppUitls.lang)
                dialogs.dismiss()
                restartActivity()
            }
        // Neither back nor an outside tap closes the dialog, so it only goes away when a language
        // row is clicked.
        dialogs.setCancelable(false)
        dialogs.setCanceledOnTouchOutside(false)
        dialogs.show()
    }

    /**
     * CLEAR_TASK takes effect only together with NEW_TASK; together they drop the current back
     * stack and start MainActivity as the root of a new task, so every screen is recreated under
     * the new locale.
     */
    private fun restartActivity() {
        val intent =
            Intent(ctx, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("EXIT", true)
        ctx.startActivity(intent)
    }

    private fun updateLanguage() {
    }

    private fun reDrawScreen() {
    }

    /**
     * Layout holding the row ids that setupView looks up.
     */
    override fun provideLayoutId(): Int {
        return R.layout.fragment_profile
    }


    companion object {
        const val TAG = "ProfileFragment"
        /**
         * Attaches an empty arguments Bundle, so arguments is non-null on the new instance.
         */
        fun newInstance(): ProfileFragment {
            val args = Bundle()
            val fragment = ProfileFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
