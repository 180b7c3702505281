/*
 * Puts together each listed activity's dependencies: the Builder takes an ActivityModule and an
 * ApplicationComponent, and build hands both to the private constructor. Every inject call asks
 * the module for the activity's view model, feeding it the SchedulerProvider, CompositeDisposable
 * and NetworkHelper plus a UserRepository, a PostRepository or both depending on the screen, and
 * stores it through BaseActivity_MembersInjector.injectViewModel. Some screens then receive a
 * LinearLayoutManager, a MainSharedViewModel or an adapter through their own member injectors. The
 * two references passed to the builder are the only state.
 */
package com.calnelor.store.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.data.repository.DummyRepository_Factory;
import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.PostRepository_Factory;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.di.module.ActivityModule;
import com.calnelor.store.di.module.ActivityModule_ProvideAddInventoryViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideAddItemViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideAddMappingViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideAddNewItemViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideAddOptionsActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideAddVAriantViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideAllDriversViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideAllItemsPostsAdapterFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideCashOutTransactionActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideCashRequestActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideDummyViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideEarningsActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideForgotPasswordActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideLinearLayoutManagerFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideLoginViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideMainSharedViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideMainViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideOptionsActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideOrderDetailsViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideOrderStatisticsActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideOtpVerificationActivityFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideProfileViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideSearchMenuViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideSplashViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideStylesViewModelFactory;
import com.calnelor.store.di.module.ActivityModule_ProvideWalletTransactionActivityFactory;
import com.calnelor.store.ui.activity.AllDrivers.AllDriversActivity;
import com.calnelor.store.ui.activity.AllDrivers.AllDriversActivity_MembersInjector;
import com.calnelor.store.ui.activity.addInventory.AddInventoryActivity;
import com.calnelor.store.ui.activity.addInventory.AddInventoryActivity_MembersInjector;
import com.calnelor.store.ui.activity.addNewItem.AddNewItemActivity;
import com.calnelor.store.ui.activity.addVariant.AddVariantActivity;
import com.calnelor.store.ui.activity.addVariant.AddVariantActivity_MembersInjector;
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordActivity;
import com.calnelor.store.ui.activity.forgotpassword.otpVerification.OtpVerificationActivity;
import com.calnelor.store.ui.activity.mappingOptions.AddMappingActivity;
import com.calnelor.store.ui.activity.mappingOptions.AddMappingActivity_MembersInjector;
import com.calnelor.store.ui.activity.orderStastics.OrderStasticstActivity;
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity;
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsActivity_MembersInjector;
import com.calnelor.store.ui.activity.searchProduct.SearchProductActivity;
import com.calnelor.store.ui.activity.searchProduct.SearchProductActivity_MembersInjector;
import com.calnelor.store.ui.activity.showStyles.ShowStylesActivity;
import com.calnelor.store.ui.activity.showStyles.ShowStylesActivity_MembersInjector;
import com.calnelor.store.ui.addItem.AddItemActivity;
import com.calnelor.store.ui.base.BaseActivity_MembersInjector;
import com.calnelor.store.ui.dummy.DummyActivity;
import com.calnelor.store.ui.login.LoginActivity;
import com.calnelor.store.ui.main.MainActivity;
import com.calnelor.store.ui.main.MainActivity_MembersInjector;
import com.calnelor.store.ui.main.MainSharedViewModel;
import com.calnelor.store.ui.profile.ProfileActivity;
import com.calnelor.store.ui.settings.otherSection.OthersSectionListing;
import com.calnelor.store.ui.settings.otherSection.OthersSectionListing_MembersInjector;
import com.calnelor.store.ui.settings.otherSection.addOptions.AddOptionsActivity;
import com.calnelor.store.ui.settings.transactionsManagement.cashout.CashOutTransactionActivity;
import com.calnelor.store.ui.settings.transactionsManagement.cashout.CashOutTransactionActivity_MembersInjector;
import com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest.CashRequestActivity;
import com.calnelor.store.ui.settings.transactionsManagement.earnings.EarningsActivity;
import com.calnelor.store.ui.settings.transactionsManagement.earnings.EarningsActivity_MembersInjector;
import com.calnelor.store.ui.settings.transactionsManagement.walletTransactions.WalletTransactionsActivity;
import com.calnelor.store.ui.settings.transactionsManagement.walletTransactions.WalletTransactionsActivity_MembersInjector;
import com.calnelor.store.ui.splash.SplashActivity;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Activity component: application-wide bindings come from the ApplicationComponent, per-activity
 * ones from the ActivityModule. Nothing is cached here; each inject asks the module afresh, and
 * the view models it returns are kept by the activity's ViewModelStore.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerActivityComponent implements ActivityComponent {
    // Passed as the first argument to every provider call, so all view models, layout managers and
    // adapters built by this component come from this one module instance.
    private final ActivityModule activityModule;

    // Never copied from: each helper below calls its getter again when a binding is needed, so
    // this component keeps no objects of its own.
    private final ApplicationComponent applicationComponent;

    // Reached only from Builder.build, after both arguments were checked non-null.
    private DaggerActivityComponent(ActivityModule activityModuleParam,
            ApplicationComponent applicationComponentParam) {
        this.activityModule = activityModuleParam;
        this.applicationComponent = applicationComponentParam;
    }

    // Starts an empty Builder; both activityModule and applicationComponent must be set before
    // build or it throws.
    public static Builder builder() {
        return new Builder();
    }

    // The application-wide bindings, read from the application component on every use.
    private SchedulerProvider schedulerProvider() {
        return applicationComponent.getSchedulerProvider();
    }

    private CompositeDisposable compositeDisposable() {
        // Whether activities share this CompositeDisposable depends on how the application
        // component provides it; this method only forwards the call.
        return applicationComponent.getCompositeDisposable();
    }

    private NetworkHelper networkHelper() {
        // NetworkHelper goes to every view model provider in this class, the dummy one included.
        return applicationComponent.getNetworkHelper();
    }

    private UserRepository userRepository() {
        // Only screens whose provider takes it call this; ForgotPassword, OtpVerification, Main
        // and Dummy never do.
        return applicationComponent.getUserRepository();
    }

    // Unscoped, as PostRepository carries no scope: each call builds a new repository.
    private PostRepository postRepository() {
        // Called once per inject that needs it, so for example AddInventoryActivity and
        // AddVariantActivity each receive a repository from a separate call.
        return PostRepository_Factory.newPostRepository(applicationComponent.getNetworkService(), applicationComponent.getDatabaseService());
    }

    private MainSharedViewModel mainSharedViewModel() {
        // Each call goes back to the module; whether MainActivity and AddVariantActivity end up
        // holding the same shared view model depends entirely on what the module returns.
        return ActivityModule_ProvideMainSharedViewModelFactory.proxyProvideMainSharedViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper());
    }

    private LinearLayoutManager linearLayoutManager() {
        // Called once inside each inject that uses it, and the result goes straight into that
        // activity; nothing here keeps it for reuse.
        return ActivityModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(activityModule);
    }

    @Override
    public void inject(SplashActivity activity) {
        // The splash view model gets the three common dependencies plus UserRepository, with no
        // PostRepository.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideSplashViewModelFactory.proxyProvideSplashViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository()));
    }

    @Override
    public void inject(LoginActivity activity) {
        // Same dependency set as the splash screen: the common three plus UserRepository.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideLoginViewModelFactory.proxyProvideLoginViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository()));
    }

    @Override
    public void inject(MainActivity activity) {
        // MainActivity's view model gets only the three common dependencies and no repository; the
        // shared view model is injected separately afterwards.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideMainViewModelFactory.proxyProvideMainViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper()));
        // MainActivity has its own injector for this, separate from the AddInventory, AddVariant,
        // AddMapping, OrderDetails and ShowStyles injectors that also take a MainSharedViewModel.
        MainActivity_MembersInjector.injectMainSharedViewModel(activity, mainSharedViewModel());
    }

    @Override
    public void inject(ProfileActivity activity) {
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideProfileViewModelFactory.proxyProvideProfileViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository()));
    }

    @Override
    public void inject(AllDriversActivity activity) {
        // Receives both repositories plus a layout manager but no MainSharedViewModel.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideAllDriversViewModelFactory.proxyProvideAllDriversViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        AllDriversActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(AddInventoryActivity activity) {
        // Both repositories go into the view model; the shared view model and layout manager
        // follow through AddInventoryActivity's own injector.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideAddInventoryViewModelFactory.proxyProvideAddInventoryViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        AddInventoryActivity_MembersInjector.injectMainSharedViewModel(activity, mainSharedViewModel());
        AddInventoryActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(AddNewItemActivity activity) {
        // The only view model here that takes both repositories and the temp directory;
        // AddItemActivity gets the directory without PostRepository.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideAddNewItemViewModelFactory.proxyProvideAddNewItemViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository(), applicationComponent.getTempDirectory()));
    }

    @Override
    public void inject(AddVariantActivity activity) {
        // Same three injections as AddInventoryActivity: a view model with both repositories, the
        // shared view model and a layout manager.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideAddVAriantViewModelFactory.proxyProvideAddVAriantViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        AddVariantActivity_MembersInjector.injectMainSharedViewModel(activity, mainSharedViewModel());
        AddVariantActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(ForgotPasswordActivity activity) {
        // Takes PostRepository but no UserRepository; OtpVerificationActivity gets the same set.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideForgotPasswordActivityFactory.proxyProvideForgotPasswordActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), postRepository()));
    }

    @Override
    public void inject(OtpVerificationActivity activity) {
        // The common three plus PostRepository only, matching ForgotPasswordActivity.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideOtpVerificationActivityFactory.proxyProvideOtpVerificationActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), postRepository()));
    }

    @Override
    public void inject(AddMappingActivity activity) {
        // View model with both repositories, then shared view model and layout manager, like
        // AddInventoryActivity and AddVariantActivity.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideAddMappingViewModelFactory.proxyProvideAddMappingViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        AddMappingActivity_MembersInjector.injectMainSharedViewModel(activity, mainSharedViewModel());
        AddMappingActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(OrderStasticstActivity activity) {
        // Only a view model, built with both repositories; no list or shared-state injection
        // follows.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideOrderStatisticsActivityFactory.proxyProvideOrderStatisticsActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
    }

    @Override
    public void inject(OrderDetailsActivity activity) {
        // Besides both repositories in the view model, receives the shared view model and a layout
        // manager.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideOrderDetailsViewModelFactory.proxyProvideOrderDetailsViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        OrderDetailsActivity_MembersInjector.injectMainSharedViewModel(activity, mainSharedViewModel());
        OrderDetailsActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(SearchProductActivity activity) {
        // Three injections: a view model with both repositories, a posts adapter and a layout
        // manager.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideSearchMenuViewModelFactory.proxyProvideSearchMenuViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        // The adapter's provider gets only the module and no dependency from the application
        // component.
        SearchProductActivity_MembersInjector.injectPostsAdapter(activity, ActivityModule_ProvideAllItemsPostsAdapterFactory.proxyProvideAllItemsPostsAdapter(activityModule));
        SearchProductActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(ShowStylesActivity activity) {
        // Same pattern as AddInventoryActivity: both repositories, then shared view model and
        // layout manager.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideStylesViewModelFactory.proxyProvideStylesViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        ShowStylesActivity_MembersInjector.injectMainSharedViewModel(activity, mainSharedViewModel());
        ShowStylesActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(AddItemActivity activity) {
        // UserRepository and the temp directory, but no PostRepository.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideAddItemViewModelFactory.proxyProvideAddItemViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), applicationComponent.getTempDirectory()));
    }

    @Override
    public void inject(DummyActivity activity) {
        // The only screen with DummyRepository, made inline from the application component's
        // network and database services instead of through a helper method; it gets no
        // UserRepository.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideDummyViewModelFactory.proxyProvideDummyViewModel(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), DummyRepository_Factory.newDummyRepository(applicationComponent.getNetworkService(), applicationComponent.getDatabaseService())));
    }

    @Override
    public void inject(OthersSectionListing activity) {
        // Both repositories plus a layout manager, with no shared view model.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideOptionsActivityFactory.proxyProvideOptionsActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        OthersSectionListing_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(AddOptionsActivity activity) {
        // Only a view model, with both repositories.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideAddOptionsActivityFactory.proxyProvideAddOptionsActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
    }

    @Override
    public void inject(CashOutTransactionActivity activity) {
        // Both repositories plus a layout manager.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideCashOutTransactionActivityFactory.proxyProvideCashOutTransactionActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        CashOutTransactionActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(CashRequestActivity activity) {
        // View model only, with both repositories.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideCashRequestActivityFactory.proxyProvideCashRequestActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
    }

    @Override
    public void inject(EarningsActivity activity) {
        // Both repositories and a layout manager, like CashOutTransactionActivity and
        // WalletTransactionsActivity.
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideEarningsActivityFactory.proxyProvideEarningsActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        EarningsActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    @Override
    public void inject(WalletTransactionsActivity activity) {
        BaseActivity_MembersInjector.injectViewModel(activity, ActivityModule_ProvideWalletTransactionActivityFactory.proxyProvideWalletTransactionActivity(activityModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        WalletTransactionsActivity_MembersInjector.injectLinearLayoutManager(activity, linearLayoutManager());
    }

    // Gathers the two parts; calling a setter twice keeps the last value, and build can be called
    // more than once, giving a new component each time.
    public static final class Builder {
        private ActivityModule activityModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder activityModule(ActivityModule activityModule) {
            // checkNotNull throws NullPointerException at once on null, so a bad argument fails
            // here rather than at build.
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Same immediate null check as the module setter.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Both the module and the application component are required.
         */
        public ActivityComponent build() {
            // Throws IllegalStateException naming ActivityModule if activityModule was never set.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            // Same check for the application component; the module is checked first, so with both
            // missing the module's error is reported.
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerActivityComponent(activityModule, applicationComponent);
        }
    }
}
