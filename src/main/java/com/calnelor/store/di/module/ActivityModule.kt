/*
 * Supplies Dagger with the screen objects that need an Android activity: a list layout manager, a
 * list adapter, and one ViewModel per screen type. Each ViewModel provider receives its
 * collaborators from the component graph, captures them in a creator lambda, and asks the
 * activity's ViewModel store for an instance of that class, so the lambda runs only when the store
 * holds none yet. On later requests from the same activity, including after a configuration
 * change, the stored instance comes back and the newly injected arguments go unused. Seven
 * ViewModels also receive the activity and a PublishProcessor created inside their lambda, and two
 * receive an injected File.
 */
package com.calnelor.store.di.module

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnelor.store.data.repository.DummyRepository
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.activity.AllDrivers.AllDriversViewModel
import com.calnelor.store.ui.activity.addInventory.AddInventoryViewModel
import com.calnelor.store.ui.activity.addNewItem.AddNewItemViewModel
import com.calnelor.store.ui.activity.addVariant.AddVariantViewModel
import com.calnelor.store.ui.activity.forgotpassword.ForgotPasswordViewModel
import com.calnelor.store.ui.activity.forgotpassword.otpVerification.OtpVerificatonViewModel
import com.calnelor.store.ui.activity.mappingOptions.AddMappingViewModel
import com.calnelor.store.ui.activity.orderStastics.OrderStasticsViewModel
import com.calnelor.store.ui.activity.orderdetails.OrderDetailsViewModel
import com.calnelor.store.ui.activity.searchProduct.SearchProductViewModel
import com.calnelor.store.ui.activity.showStyles.ShowStylesViewModel
import com.calnelor.store.ui.addItem.AddItemViewModel
import com.calnelor.store.ui.base.BaseActivity
import com.calnelor.store.ui.dummy.DummyViewModel
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter
import com.calnelor.store.ui.login.LoginViewModel
import com.calnelor.store.ui.main.MainSharedViewModel
import com.calnelor.store.ui.main.MainViewModel
import com.calnelor.store.ui.profile.ProfileViewModel
import com.calnelor.store.ui.settings.otherSection.OtherSectionViewModel
import com.calnelor.store.ui.settings.otherSection.addOptions.AddOptionsViewModel
import com.calnelor.store.ui.settings.transactionsManagement.cashout.CashOutTransactionViewModel
import com.calnelor.store.ui.settings.transactionsManagement.cashout.cashoutRequest.CashRequestViewModel
import com.calnelor.store.ui.settings.transactionsManagement.earnings.EarningsViewModel
import com.calnelor.store.ui.settings.transactionsManagement.walletTransactions.WalletTransactionsViewModel
import com.calnelor.store.ui.splash.SplashViewModel
import com.calnelor.store.utils.ViewModelProviderFactory
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import java.io.File

/**
 * The activity given at construction owns every ViewModel store lookup, serves as the context for
 * the layout manager and supplies the lifecycle for the adapter, so a component built with this
 * module is tied to that one activity instance. It must be a FragmentActivity for
 * ViewModelProviders.of to accept it.
 */
@Module
class ActivityModule(private val activity: BaseActivity<*>) {

    /**
     * Has no scope annotation, so Dagger calls this once per injection point and each caller gets
     * its own manager. That matters because a RecyclerView rejects a layout manager that is
     * already attached to another RecyclerView.
     */
    @Provides
    fun provideLinearLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(activity)
    }

    /**
     * Also unscoped, so each request yields a new adapter. The adapter starts with an empty
     * ArrayList and is handed the activity's Lifecycle, so rows must be supplied after injection.
     */
    @Provides
    fun provideAllItemsPostsAdapter() = AllItemsPostsAdapter(activity.lifecycle, arrayListOf())

    /**
     * Dagger binds by return type, so this method is the only source of SplashViewModel in a
     * component using this module. A second provider of the same type in that component would fail
     * at compile time as a duplicate binding.
     */
    @Provides
    fun provideSplashViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository
    ): SplashViewModel {
        // ViewModelProviders.of looks in the activity's ViewModel store, and get returns the
        // instance already stored for this class if there is one. Only otherwise does it call into
        // the factory, which runs the lambda below. Example: on the activity's first creation the
        // lambda builds the ViewModel; after a rotation the retained store returns that same
        // object, and these four parameters are discarded.
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(SplashViewModel::class) {
                SplashViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository
                )
            }
        ).get(SplashViewModel::class.java)
    }

    /**
     * Takes the same dependencies as the splash provider and follows the same reuse rule: a
     * ProfileViewModel already held by this activity's store wins over a new one.
     */
    @Provides
    fun provideProfileViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository
    ): ProfileViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(ProfileViewModel::class) {
                ProfileViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository
                )
            }
        ).get(ProfileViewModel::class.java)
    }

    @Provides
    fun provideDummyViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        dummyRepository: DummyRepository
    ): DummyViewModel {
        // Differs from its neighbours only in taking DummyRepository instead of UserRepository.
        // The captured repository is used only if no DummyViewModel is stored yet.
        return ViewModelProviders.of(activity, ViewModelProviderFactory(DummyViewModel::class) {
            DummyViewModel(schedulerProvider, compositeDisposable, networkHelper, dummyRepository)
        }).get(DummyViewModel::class.java)
    }

    /**
     * Same four-dependency pattern as splash and profile. Because the store lookup is keyed by
     * class, every injection of LoginViewModel for this activity receives one shared object.
     */
    @Provides
    fun provideLoginViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository
    ): LoginViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(LoginViewModel::class) {
                LoginViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository
                )
            }
        ).get(LoginViewModel::class.java)
    }

    /**
     * Besides both repositories, this ViewModel is built with the activity itself and a processor
     * of its own.
     */
    @Provides
    fun provideOrderDetailsViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): OrderDetailsViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(OrderDetailsViewModel::class) {

                // Created inside the lambda rather than injected, so each newly built
                // OrderDetailsViewModel gets its own processor, and a reused ViewModel keeps its
                // original one. A PublishProcessor delivers items only to subscribers present at
                // emission time, so anything pushed before a subscription exists is dropped.
                val paginator = PublishProcessor.create<Pair<String, String>>()

                OrderDetailsViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    paginator
                )
            }
        ).get(OrderDetailsViewModel::class.java)
    }

    /**
     * Mirrors the order details provider: two repositories, the activity, and a fresh Pair<String,
     * String> processor.
     */
    @Provides
    fun provideStylesViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): ShowStylesViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(ShowStylesViewModel::class) {

                // Again created per construction, never shared with the other ViewModels that use
                // the same processor type.
                val paginator = PublishProcessor.create<Pair<String, String>>()

                ShowStylesViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    paginator
                )
            }
        ).get(ShowStylesViewModel::class.java)
    }

    /**
     * The method name differs from the return type, but Dagger resolves the binding by return type
     * alone, so injection sites ask for SearchProductViewModel.
     */
    @Provides
    fun provideSearchMenuViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): SearchProductViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(SearchProductViewModel::class) {

                // This processor carries Int items rather than a Pair<String, String>, so the
                // ViewModel's constructor expects that element type. The drop-before-subscribe
                // behaviour still applies.
                val paginator = PublishProcessor.create<Int>()

                SearchProductViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    paginator
                )
            }
        ).get(SearchProductViewModel::class.java)
    }

    /**
     * Same construction as the order details provider. The method name's capitalisation has no
     * effect, because Dagger does not match on method names.
     */
    @Provides
    fun provideAddVAriantViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): AddVariantViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(AddVariantViewModel::class) {

                val paginator = PublishProcessor.create<Pair<String, String>>()

                AddVariantViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    paginator
                )
            }
        ).get(AddVariantViewModel::class.java)
    }

    /**
     * Builds AddInventoryViewModel with both repositories, the activity and its own Pair<String,
     * String> processor.
     */
    @Provides
    fun provideAddInventoryViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): AddInventoryViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(AddInventoryViewModel::class) {

                val paginator = PublishProcessor.create<Pair<String, String>>()

                AddInventoryViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    paginator
                )
            }
        ).get(AddInventoryViewModel::class.java)
    }

    /**
     * Same processor-based construction, this time for AddMappingViewModel.
     */
    @Provides
    fun provideAddMappingViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): AddMappingViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(AddMappingViewModel::class) {

                val paginator = PublishProcessor.create<Pair<String, String>>()

                AddMappingViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    paginator
                )
            }
        ).get(AddMappingViewModel::class.java)
    }

    /**
     * Adds an injected directory File to the usual dependencies. Every parameter of a provides
     * method must have a binding in the component, even if the lambda never runs.
     */
    @Provides
    fun provideAddNewItemViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository,
        directory: File
    ): AddNewItemViewModel {
        // The directory and the activity go to the constructor only on first creation. A stored
        // AddNewItemViewModel keeps whatever directory it was built with.
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(AddNewItemViewModel::class) {
                AddNewItemViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    directory
                )
            }
        ).get(AddNewItemViewModel::class.java)
    }

    /**
     * Another processor-based provider, giving AllDriversViewModel the activity and a new
     * processor.
     */
    @Provides
    fun provideAllDriversViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): AllDriversViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(AllDriversViewModel::class) {

                // A separate instance from the processors made in the other providers, so
                // emissions here reach only this ViewModel.
                val paginator = PublishProcessor.create<Pair<String, String>>()

                AllDriversViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository,
                    activity,
                    paginator
                )
            }
        ).get(AllDriversViewModel::class.java)
    }

    /**
     * Unlike AddNewItemViewModel, this ViewModel takes the directory but neither PostRepository
     * nor the activity.
     */
    @Provides
    fun provideAddItemViewModel(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        directory: File
    ): AddItemViewModel {
        // Follows the same store-first lookup, so the injected File is ignored once an
        // AddItemViewModel exists for this activity.
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(AddItemViewModel::class) {
                AddItemViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    directory
                )
            }
        ).get(AddItemViewModel::class.java)
    }

    /**
     * The method name ends in Activity, but the binding is for OtherSectionViewModel, so renaming
     * the method changes nothing for injection sites.
     */
    @Provides
    fun provideOptionsActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): OtherSectionViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(OtherSectionViewModel::class) {
                OtherSectionViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository
                )
            }
        ).get(OtherSectionViewModel::class.java)
    }

    /**
     * Takes five dependencies, with no activity and no processor.
     */
    @Provides
    fun provideAddOptionsActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): AddOptionsViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(AddOptionsViewModel::class) {
                AddOptionsViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository
                )
            }
        ).get(AddOptionsViewModel::class.java)
    }

    /**
     * Same five-dependency shape. The CashRequestViewModel is kept in the activity's store across
     * configuration changes.
     */
    @Provides
    fun provideCashRequestActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): CashRequestViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(CashRequestViewModel::class) {
                CashRequestViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository
                )
            }
        ).get(CashRequestViewModel::class.java)
    }

    /**
     * Takes only PostRepository, not UserRepository, so this ViewModel can be built even where the
     * component cannot bind a UserRepository, provided the other three dependencies are available.
     */
    @Provides
    fun provideForgotPasswordActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        postRepository: PostRepository
    ): ForgotPasswordViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(ForgotPasswordViewModel::class) {
                ForgotPasswordViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    postRepository
                )
            }
        ).get(ForgotPasswordViewModel::class.java)
    }

    /**
     * Has the same four dependencies as the forgot-password provider. The class name's spelling
     * must match the imported type exactly.
     */
    @Provides
    fun provideOtpVerificationActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        postRepository: PostRepository
    ): OtpVerificatonViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(OtpVerificatonViewModel::class) {
                OtpVerificatonViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    postRepository
                )
            }
        ).get(OtpVerificatonViewModel::class.java)
    }

    /**
     * Builds WalletTransactionsViewModel from the three infrastructure objects plus both
     * repositories.
     */
    @Provides
    fun provideWalletTransactionActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): WalletTransactionsViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(WalletTransactionsViewModel::class) {
                WalletTransactionsViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository
                )
            }
        ).get(WalletTransactionsViewModel::class.java)
    }

    /**
     * Same shape as the wallet transactions provider, bound under CashOutTransactionViewModel.
     */
    @Provides
    fun provideCashOutTransactionActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): CashOutTransactionViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(CashOutTransactionViewModel::class) {
                CashOutTransactionViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository
                )
            }
        ).get(CashOutTransactionViewModel::class.java)
    }

    /**
     * EarningsViewModel receives both repositories. Like every provider here, each call performs a
     * store lookup rather than a construction.
     */
    @Provides
    fun provideEarningsActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): EarningsViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(EarningsViewModel::class) {
                EarningsViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository
                )
            }
        ).get(EarningsViewModel::class.java)
    }

    /**
     * The method name and the class name are spelled differently, and the binding follows the
     * return type OrderStasticsViewModel.
     */
    @Provides
    fun provideOrderStatisticsActivity(
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper,
        userRepository: UserRepository,
        postRepository: PostRepository
    ): OrderStasticsViewModel {
        return ViewModelProviders.of(
            activity,
            ViewModelProviderFactory(OrderStasticsViewModel::class) {
                OrderStasticsViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    networkHelper,
                    userRepository,
                    postRepository
                )
            }
        ).get(OrderStasticsViewModel::class.java)
    }

    /**
     * MainViewModel takes no repository, only the scheduler provider, the disposable container and
     * the network helper.
     */
    @Provides
    fun provideMainViewModel(
        schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper
    ): MainViewModel {
        return ViewModelProviders.of(activity, ViewModelProviderFactory(MainViewModel::class) {
            MainViewModel(schedulerProvider, compositeDisposable, networkHelper)
        }).get(MainViewModel::class.java)
    }

    /**
     * Has the same three dependencies as MainViewModel but is a separate class, so it occupies its
     * own slot in the activity's store.
     */
    @Provides
    fun provideMainSharedViewModel(
        schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable,
        networkHelper: NetworkHelper
    ): MainSharedViewModel {
        // Because the store key is the class, every injection site served by this module for one
        // activity receives the same MainSharedViewModel. This is what lets those sites see one
        // shared state.
        return ViewModelProviders.of(activity, ViewModelProviderFactory(MainSharedViewModel::class) {
            MainSharedViewModel(schedulerProvider, compositeDisposable, networkHelper)
        }).get(MainSharedViewModel::class.java)
    }
}
