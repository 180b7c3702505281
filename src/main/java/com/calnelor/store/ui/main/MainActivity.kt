/*
 * Hosts the store's main screen: bottom-navigation taps are forwarded to the view model, whose
 * navigation events are observed in setupObservers to retitle the toolbar and swap tab fragments
 * in one container. Each tab fragment is created once, found again by its tag, and then only shown
 * or hidden, with activeFragment tracking which one is visible. getMercadoTokenStatus can open a
 * blocking dialog whose button calls getMercadoToken, which may open WebViewActivity under request
 * code 121. onActivityResult closes that dialog when the returned red_url matches the stored
 * model. The token methods rely on progress being set in setupView, and on dialog and model being
 * set before a result arrives.
 */
package com.calnelor.store.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.calnelor.store.R
import com.calnelor.store.data.model.MercadoStatusModel
import com.calnelor.store.data.model.mercado.MercadoTokenModel
import com.calnelor.store.di.component.ActivityComponent
import com.calnelor.store.ui.WebViewActivity
import com.calnelor.store.ui.activity.orderStastics.OrderStasticstActivity
import com.calnelor.store.ui.activity.searchProduct.SearchProductActivity
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.fragments.menu.MenuOrdersFragment
import com.calnelor.store.ui.fragments.orders.OnGoingOrdersFragment
import com.calnelor.store.ui.fragments.past_orders.PastOrdersFragment
import com.calnelor.store.ui.photo.PhotoFragment
import com.calnelor.store.ui.profile.ProfileFragment
import com.calnelor.store.utils.common.AppUitls
import com.calnelor.store.utils.display.ProgressDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_main.*
import javax.inject.Inject

class MainActivity : BaseActivity<MainViewModel>() {

    companion object {
        const val TAG = "MainActivity"
    }
    /**
     * This holds the fragment currently shown in the container. It is null until the first tab is
     * shown, and set again in setupView after a recreation.
     */
    private var activeFragment: Fragment? = null
    /**
     * Filled by field injection when injectDependencies passes this activity to
     * activityComponent.inject.
     */
    @Inject
    lateinit var mainSharedViewModel: MainSharedViewModel
    /**
     * Assigned only in showMercadoDialog; onActivityResult dismisses it, and any exception there,
     * including reading it before assignment, is caught and shown as the network error message.
     */
    private lateinit var dialog: AlertDialog
    /**
     * Created in setupView before any request can run; shown when the dialog button is tapped and
     * dismissed in both callbacks of getMercadoToken.
     */
    private lateinit var progress: Dialog
    /**
     * Holds the latest token response, stored even when result is not "1", so onActivityResult can
     * compare against its redirect_url.
     */
    private var model: MercadoTokenModel? =null

    override fun injectDependencies(activityComponent: ActivityComponent) =
        activityComponent.inject(this)

    /**
     * These lifecycle overrides only call super and log the callback name as both tag and message.
     */
    override fun onResume() {
        super.onResume()
        Log.i("onResumeActivity", "onResumeActivity")

    }
    override fun onStart() {
        super.onStart()
        Log.i("onStartActivity", "onStartActivity")

    }

    override fun onStop() {
        super.onStop()
        Log.i("onStopActivity", "onStopActivity")
    }

    override fun onPause() {
        super.onPause()
        Log.i("onPauseActivity", "onPauseActivity")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("onDestroyActivity", "onDestroyActivity")
    }
    /**
     * Creates the progress dialog, restores activeFragment, then wires the bottom navigation and
     * the toolbar menu; no tab is shown here, only after a navigation event is observed.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        progress = ProgressDialog.progressDialog(this)
        // After a recreation the fragment manager has restored the tabs; the one not hidden is active.
        activeFragment = supportFragmentManager.fragments.firstOrNull { it.id == R.id.containerFragment && !it.isHidden }
        if("northwind" == "southgate") {
            getMercadoTokenStatus()
        }
        val navView: BottomNavigationView = findViewById(R.id.bottomNavigation)
        // A null tint list makes the bottom bar draw each icon in its own drawable colours instead
        // of one tint.
        navView.itemIconTintList = null
         // Returning true lets the bar mark the tapped item as selected; an unknown item returns
         // false and the selection stays as it was.
         navView.setOnNavigationItemSelectedListener {
             when (it.itemId) {
                 R.id.itemHome -> {
                     viewModel.onHomeSelected()
                     true
                 }
                 R.id.itemMenu -> {
                     viewModel.onMenuSelected()
                     true
                 }
                 R.id.itemPast -> {
                     viewModel.onPastOrdersSelected()
                     true
                 }
                 R.id.itemProfile -> {
                     viewModel.onProfileSelected()
                     true
                 }
                 else -> false
             }
         }

        val myToolbar: Toolbar = findViewById(R.id.myToolbar)
        // Search opens SearchProductActivity and action_settingfffs opens OrderStasticstActivity;
        // the listener returns false for every item, reporting the click as not consumed.
        myToolbar.setOnMenuItemClickListener { item ->
            // Handle item selection
            if(item.itemId == R.id.action_search){
                Intent(
                    this,
                    SearchProductActivity::class.java
                ).let {
                    startActivity(it)
                }
            }else if(item.itemId == R.id.action_settingfffs){
                Intent(
                    this,
                    OrderStasticstActivity::class.java
                ).let {
                    startActivity(it)
                }
            }
            false
        }
    }

    override fun provideLayoutId(): Int = R.layout.activity_main

    /**
     * Toolbar changes in each observer run on every emission, while the fragment switch runs only
     * when ifNotHandled yields a value for that event.
     */
    override fun setupObservers() {
        super.setupObservers()

        // Runs each time setupObservers is called, so any saved entries in the "Images"
        // preferences are wiped on each setup.
        removeSharedPreferencesForImages()
        viewModel.homeNavigation.observe(this) {
            myToolbar.visibility =View.VISIBLE
            myToolbar.menu.clear()
            myToolbar.title = resources.getString(R.string.welcome)
            it.ifNotHandled?.let { showHome() }
        }

        viewModel.menuNavigation.observe(this) {
            myToolbar.visibility =View.VISIBLE
            myToolbar.menu.clear()
            myToolbar.title = resources.getString(R.string.menu)
            // The menu is cleared first so that inflating again does not add a second copy of the
            // same items.
            myToolbar.inflateMenu(R.menu.top_app_bar_menu)
            it.ifNotHandled?.let { showMenuFragment() }
        }
        // Unlike the other observers, this one does not clear the toolbar menu, so items inflated
        // for the previous tab stay visible.
        viewModel.businessNavigation.observe(this) {
            myToolbar.visibility =View.VISIBLE
            myToolbar.title = resources.getString(R.string.business)
            it.ifNotHandled?.let { showBusinessFragment() }
        }

        viewModel.pastOrdersNavigation.observe(this) {
            myToolbar.visibility =View.VISIBLE
            myToolbar.menu.clear()
            myToolbar.title = resources.getString(R.string.past_orders)
            myToolbar.inflateMenu(R.menu.top_bar_past)
            it.ifNotHandled?.let { showPastOrdersFragment() }
        }

        viewModel.profileNavigation.observe(this) {
            myToolbar.visibility =View.VISIBLE
            myToolbar.menu.clear()
            myToolbar.title = resources.getString(R.string.settings)
            it.ifNotHandled?.let { showProfileFragment() }
        }
    }

    private fun removeSharedPreferencesForImages(){
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no result is returned.
        with(getSharedPreferences("Images", Context.MODE_PRIVATE).edit()) {
            clear()
            apply()
        }

    }
    /**
     * First call: activeFragment is null and no fragment has the tag, so a new one is added and
     * nothing is hidden. Going home to past orders and back finds the home fragment by tag and
     * shows it while hiding past orders, so each tab keeps its state.
     */
    private fun showHome() {
        // Skips a transaction when home is already visible.
        if (activeFragment is OnGoingOrdersFragment) {
            return
        }

        var fragmentTransaction = supportFragmentManager.beginTransaction()
        // Looking up by tag reuses a fragment the manager restored after recreation instead of
        // adding a duplicate; the tag must match the one passed to add.
        var homeFragment = supportFragmentManager.findFragmentByTag("OnGoingOrdersFragment") as OnGoingOrdersFragment?

        if (homeFragment == null) {
            homeFragment = OnGoingOrdersFragment.newInstance()
            fragmentTransaction.add(R.id.containerFragment, homeFragment, "OnGoingOrdersFragment")
        } else {
            fragmentTransaction.show(homeFragment)
        }

        // Hiding in the same transaction as show or add makes the swap apply together on commit.
        if (activeFragment != null) {
            fragmentTransaction.hide(activeFragment!!)
        }
        // commit runs later, but activeFragment is set right away, so a second tap before it runs
        // returns early.
        fragmentTransaction.commit()
        activeFragment = homeFragment
    }

    /**
     * Same show-or-add-then-hide steps as showHome, keyed by the "PastOrdersFragment" tag.
     */
    private fun showPastOrdersFragment() {
        if (activeFragment is PastOrdersFragment) {
            return
        }

        var fragmentTransaction = supportFragmentManager.beginTransaction()
        var pastOrdersFragmen = supportFragmentManager.findFragmentByTag("PastOrdersFragment") as PastOrdersFragment?

        if (pastOrdersFragmen == null) {
            pastOrdersFragmen = PastOrdersFragment.newInstance()
            fragmentTransaction.add(R.id.containerFragment, pastOrdersFragmen, "PastOrdersFragment")
        } else {
            fragmentTransaction.show(pastOrdersFragmen)
        }

        if (activeFragment != null) {
            fragmentTransaction.hide(activeFragment!!)
        }
        fragmentTransaction.commit()
        activeFragment = pastOrdersFragmen
    }

    /**
     * Reached only from businessNavigation; same steps as showHome, using PhotoFragment under the
     * "PhotoFragment" tag.
     */
    private fun showBusinessFragment(){
        if(activeFragment is PhotoFragment) return
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        var businessFragmen = supportFragmentManager.findFragmentByTag(
            "PhotoFragment"
        ) as PhotoFragment?
        if(businessFragmen == null){
            businessFragmen = PhotoFragment.newInstance()
            fragmentTransaction.add(
                R.id.containerFragment,
                businessFragmen,
                "PhotoFragment"
            )
        }else{
            fragmentTransaction.show(businessFragmen)
        }
        if(activeFragment != null) fragmentTransaction.hide(activeFragment!!)
        fragmentTransaction.commit()
        activeFragment = businessFragmen
    }
    /**
     * Same steps as showHome for MenuOrdersFragment under its own tag.
     */
    private fun showMenuFragment(){
        if(activeFragment is MenuOrdersFragment) return
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        var menuFragment = supportFragmentManager.findFragmentByTag(
            "MenuOrdersFragment") as MenuOrdersFragment?

        if(menuFragment == null){
            menuFragment = MenuOrdersFragment.newInstance()
            fragmentTransaction.add(R.id.containerFragment, menuFragment, "MenuOrdersFragment")
        }else{
            fragmentTransaction.show(menuFragment)
        }

        if(activeFragment != null) fragmentTransaction.hide(activeFragment!!)
        fragmentTransaction.commit()
        activeFragment = menuFragment
    }

    /**
     * Same steps as showHome for ProfileFragment under the "ProfileFragment" tag.
     */
    private fun showProfileFragment(){
        if(activeFragment is ProfileFragment) return
        var fragmentTransaction = supportFragmentManager.beginTransaction()
        var profileFragment = supportFragmentManager.findFragmentByTag(
            "ProfileFragment") as ProfileFragment?

        if(profileFragment == null){
            profileFragment = ProfileFragment.newInstance()
            fragmentTransaction.add(R.id.containerFragment, profileFragment, "ProfileFragment")
        }else{
            fragmentTransaction.show(profileFragment)
        }

        if(activeFragment != null) fragmentTransaction.hide(activeFragment!!)
        fragmentTransaction.commit()
        activeFragment = profileFragment
    }

    /**
     * Sends the stored "token" preference as the Authorization header and parses the reply into
     * MercadoStatusModel. Only result "1" with mercado_token_required true opens the dialog; any
     * other reply does nothing, and a failure shows the network error message.
     */
    private fun getMercadoTokenStatus(){
        val appUtils = AppUitls(this)
        AndroidNetworking.post("https://api.southgate.example/ms-southgate/public/api/business-segment/main-screen").addHeaders(
            "Authorization", appUtils.getValueFromSharedPrefrences("token")
        ).setPriority(
            Priority.MEDIUM
        )
            .setPriority(Priority.LOW)
            .build()
            .getAsObject(MercadoStatusModel::class.java,object : ParsedRequestListener<MercadoStatusModel> {
                override fun onResponse(response: MercadoStatusModel) {
                    print(response.toString())
                    if(response.result == "1"){
                        if(response.data.mercado_token_required) {
                            showMercadoDialog()
                        }
                    }
                }

                override fun onError(anError: ANError) {
                    showMessage(R.string.network_default_error)
                    print(anError.message)
                }
            })
    }
    /**
     * The positive button gets a null listener and is rewired once the dialog is shown, because
     * the button exists only after show and a click set this way does not dismiss the dialog
     * automatically. So repeated taps retry getMercadoToken while the dialog stays open.
     */
    private fun showMercadoDialog() {
        dialog = AlertDialog.Builder(this)
            .setMessage("R.string.mercado_token")
            .setPositiveButton("R.string.get_token", null)
            .create()
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.setOnClickListener {
                progress.show()
                getMercadoToken()
            }
        }

        dialog.show()
        // Back presses and outside touches cannot close it, leaving the dismiss in
        // onActivityResult as the only close path shown.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
    }
    /**
     * Posts calling_from with the same Authorization header and parses a MercadoTokenModel. Only
     * result "1" with status NEED_TO_OPEN_WEBVIEW opens WebViewActivity, passing url and red_url;
     * other replies leave the dialog open for another tap.
     */
    private fun getMercadoToken(){
        val appUtils=AppUitls(this)
        AndroidNetworking.post("https://api.southgate.example/ms-southgate/public/api/business-segment/mercado/auth-code")
            .addHeaders(
        "Authorization", appUtils.getValueFromSharedPrefrences("token")
            ).addBodyParameter(
                "calling_from", "BUSINESS_SEGMENT")
            .setPriority(
        Priority.HIGH
            )
            .build()
            .getAsObject(MercadoTokenModel::class.java,object : ParsedRequestListener<MercadoTokenModel> {
                override fun onResponse(response: MercadoTokenModel) {
                    // Dismissed before any other check so the spinner closes on every response.
                    progress.dismiss()
                    print(response.toString())
                    model = response
                    if(response.result == "1"){
                        if(response.data.status == "NEED_TO_OPEN_WEBVIEW"){
                            // Request code 121 must match the branch in onActivityResult.
                            startActivityForResult(
                                Intent(
                                    this@MainActivity,
                                    WebViewActivity::class.java
                                ).putExtra("url", response.data.url).putExtra("red_url", response.data.redirect_url),
                                121
                            )
                        }
                    }
                }
                override fun onError(anError: ANError) {
                    progress.dismiss()
                    showMessage(R.string.network_default_error)
                    print(anError.message)
                }
            })
    }

    /**
     * Only code 121 with RESULT_OK is handled. Example: if model.data.redirect_url is "a/done" and
     * the returned red_url is "a/done?code=5", contains is true and the dialog closes. A missing
     * extra or null model throws at the non-null assertion, which the catch turns into the error
     * message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            121 ->{
                try {
                    if(resultCode == Activity.RESULT_OK){
                        val intentData = data?.extras?.getString("red_url")
                        if(intentData!!.contains(model!!.data.redirect_url)){
                            dialog.dismiss()
                        }
                    }
                }catch (ex: Exception){
                    showMessage(R.string.network_default_error)
                }
            }
        }
    }
}
