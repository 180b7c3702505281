/*
 * Declares which activities this activity-scoped component can fill in: each inject overload takes
 * one activity type, and the component satisfies it from ActivityModule plus whatever
 * ApplicationComponent exposes through its getter methods.
 */
package com.calnelor.store.di.component

import com.calnelor.store.di.ActivityScope
import com.calnelor.store.di.module.ActivityModule
import com.calnelor.store.ui.activity.AllDrivers.AllDriversActivity
import com.calnelor.store.ui.activity.addInventory.AddInventoryActivity
import com.calnelor.store.ui.activity.addNewItem.AddNewItemActivity
import com.calnelor.store.ui.activity.addVariant.AddVariantActivity
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordActivity
import com.calnelor.store.ui.activity.forgotpassword.otpVerification.OtpVerificationActivity
import com.calnelor.store.ui.activity.mappingOptions.AddMappingActivity
import com.calnelor.store.ui.activity.orderStastics.OrderStasticstActivity
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity
import com.calnelor.store.ui.activity.searchProduct.SearchProductActivity
import com.calnelor.store.ui.activity.showStyles.ShowStylesActivity
import com.calnelor.store.ui.addItem.AddItemActivity
import com.calnelor.store.ui.dummy.DummyActivity
import com.calnelor.store.ui.login.LoginActivity
import com.calnelor.store.ui.main.MainActivity
import com.calnelor.store.ui.profile.ProfileActivity
import com.calnelor.store.ui.settings.otherSection.OthersSectionListing
import com.calnelor.store.ui.settings.otherSection.addOptions.AddOptionsActivity
import com.calnelor.store.ui.settings.transactionsManagement.cashout.CashOutTransactionActivity
import com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest.CashRequestActivity
import com.calnelor.store.ui.settings.transactionsManagement.earnings.EarningsActivity
import com.calnelor.store.ui.settings.transactionsManagement.walletTransactions.WalletTransactionsActivity
import com.calnelor.store.ui.splash.SplashActivity

import dagger.Component

/**
 * Per-activity bindings (ActivityModule) on top of the application component.
 */
@ActivityScope
@Component(dependencies = [ApplicationComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {

    /**
     * Dagger picks the overload from the argument's static type and fills only members visible on
     * that type, so a subclass passed here gets none of its own injected members.
     */
    fun inject(activity: SplashActivity)

    fun inject(activity: LoginActivity)

    /**
     * Also supplies a MainSharedViewModel besides the base view model.
     */
    fun inject(activity: MainActivity)

    fun inject(activity: ProfileActivity)

    fun inject(activity: AllDriversActivity)

    fun inject(activity: AddInventoryActivity)

    /**
     * Its view model also gets the temp directory File from ApplicationComponent.
     */
    fun inject(activity: AddNewItemActivity)

    fun inject(activity: AddVariantActivity)

    /**
     * This and OtpVerificationActivity get a view model without UserRepository.
     */
    fun inject(activity: ForgotPasswordActivity)

    fun inject(activity: OtpVerificationActivity)

    fun inject(activity: AddMappingActivity)

    fun inject(activity: OrderStasticstActivity)

    fun inject(activity: OrderDetailsActivity)

    /**
     * Besides view model and layout manager, also receives a posts adapter from the module.
     */
    fun inject(activity: SearchProductActivity)

    fun inject(activity: ShowStylesActivity)

    fun inject(activity: AddItemActivity)

    fun inject(activity: DummyActivity)

    fun inject(activity: OthersSectionListing)

    fun inject(activity: AddOptionsActivity)

    fun inject(activity: CashOutTransactionActivity)

    fun inject(activity: CashRequestActivity)

    fun inject(activity: EarningsActivity)

    /**
     * A new activity needs its own overload here and a matching provider in ActivityModule, or its
     * injected fields stay unset.
     */
    fun inject(activity: WalletTransactionsActivity)
}
