/*
 * Supplies fragment-level objects to a Dagger graph: a vertical list layout manager, list adapters
 * tied to the fragment's lifecycle, and ViewModels. Each ViewModel method receives shared
 * dependencies from the graph, such as the scheduler provider, disposable container, network
 * helper, repositories and a directory. It passes them into a construction lambda for
 * ViewModelProviderFactory, then asks ViewModelProviders for the instance of that class. Most
 * ViewModels come from the fragment's own ViewModelStore, while MainSharedViewModel and
 * RejectedOrdersViewModel come from the host activity's store. The activity-scoped ones therefore
 * need the fragment to be attached when they are provided.
 */
package com.calnelor.store.di.module

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.calnelor.store.data.repository.DummyRepository
import com.calnelor.store.data.repository.PhotoRepository
import com.calnelor.store.data.repository.PostRepository
import com.calnelor.store.data.repository.UserRepository
import com.calnelor.store.ui.base.BaseFragment
import com.calnelor.store.ui.dummies.DummiesAdapter
import com.calnelor.store.ui.dummies.DummiesViewModel
import com.calnelor.store.ui.fragments.menu.MenuOrdersViewModel
import com.calnelor.store.ui.fragments.menu.allItems.AllItemsMenuViewModel
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsPostsAdapter
import com.calnelor.store.ui.fragments.menu.outofstock.OutOfStockMenuViewModel
import com.calnelor.store.ui.fragments.menu.outofstock.posts.OutOfStockPostsAdapter
import com.calnelor.store.ui.fragments.orders.OnGoingOrdersViewModel
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersViewModel
import com.calnelor.store.ui.fragments.orders.newOrders.posts.NewOrdersAdapter
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingTabViewModel
import com.calnelor.store.ui.fragments.orders.onGoing.posts.OnGoingPostsAdapter
import com.calnelor.store.ui.fragments.orders.pickedUp.PickedUpTabViewModel
import com.calnelor.store.ui.fragments.orders.pickedUp.posts.PickedUpPostsAdapter
import com.calnelor.store.ui.fragments.past_orders.PastOrdersViewModel
import com.calnelor.store.ui.fragments.past_orders.cancelled.CancelOrdersViewModel
import com.calnelor.store.ui.fragments.past_orders.completed.CompletedOrdersViewModel
import com.calnelor.store.ui.fragments.past_orders.rejected.RejectedOrdersViewModel
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedPostsAdapter
import com.calnelor.store.ui.home.HomeViewModel
import com.calnelor.store.ui.home.posts.PostsAdapter
import com.calnelor.store.ui.main.MainSharedViewModel
import com.calnelor.store.ui.photo.PhotoViewModel
import com.calnelor.store.ui.profile.ProfileViewModel
import com.calnelor.store.utils.ViewModelProviderFactory
import com.calnelor.store.utils.network.NetworkHelper
import com.calnelor.store.utils.rx.SchedulerProvider

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import java.io.File

/**
 * One module instance wraps one fragment, and every provider reads that fragment's context,
 * lifecycle, ViewModelStore or activity. Objects built here are therefore tied to that specific
 * fragment rather than shared across the app.
 */
@Module
class FragmentModule(private val fragment: BaseFragment<*>) {

    /**
     * There is no scope annotation, so Dagger calls this for each injection and each one gets a
     * new manager. The fragment's context is read at that moment, so injection should happen after
     * the fragment has a context.
     */
    @Provides
    fun provideLinearLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(fragment.context)
    }

    /**
     * The repository and the other arguments only matter when no DummiesViewModel is stored yet.
     * On later lookups the retained instance keeps the dependencies it was first built with.
     */
    @Provides
    fun provideDummiesViewModel(schedulerProvider: SchedulerProvider,
                                compositeDisposable: CompositeDisposable,
                                networkHelper: NetworkHelper,
                                dummyRepository: DummyRepository): DummiesViewModel {
        // ViewModelProvider.get returns the instance already held in the fragment's store under
        // this class. Only when none exists does the provider ask the factory to create one, so
        // the lambda's constructor call runs at most once per store. That instance then outlives
        // configuration changes until the store is cleared.
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(DummiesViewModel::class) {
            DummiesViewModel(schedulerProvider, compositeDisposable, networkHelper, dummyRepository)
        })[DummiesViewModel::class.java]
    }

    /**
     * Each adapter gets the fragment's lifecycle and a fresh, empty ArrayList. Because these
     * methods are unscoped and not stored in a ViewModel, a recreated fragment receives a new,
     * empty adapter. Any previous items have to be delivered to it again.
     */
    @Provides
    fun provideDummiesAdapter() = DummiesAdapter(fragment.lifecycle, arrayListOf())

    @Provides
    fun providePostsAdapter() = PostsAdapter(fragment.lifecycle, arrayListOf())

    @Provides
    fun provideOnGoingPostsAdapter() = OnGoingPostsAdapter(fragment.lifecycle, arrayListOf())

    @Provides
    fun provideAllItemsPostsAdapter() = AllItemsPostsAdapter(fragment.lifecycle, arrayListOf())

    @Provides
    fun provideOutOfStockPostsAdapter() = OutOfStockPostsAdapter(fragment.lifecycle, arrayListOf())

    @Provides
    fun provideNewOrderPostsAdapter() = NewOrdersAdapter(fragment.lifecycle, arrayListOf())

    @Provides
    fun providePickedUpPostsAdapter() = PickedUpPostsAdapter(fragment.lifecycle, arrayListOf())

    /**
     * This follows the same pattern as the other adapters: a new instance per injection, starting
     * with no items.
     */
    @Provides
    fun provideRejectePostsAdapter() = RejectedPostsAdapter(fragment.lifecycle, arrayListOf())

    /**
     * HomeViewModel also takes an empty list and a new PublishProcessor. These are built inside
     * the lambda below, so they are created only when the ViewModel itself is created. A retained
     * HomeViewModel keeps its own list and processor across fragment recreation.
     */
    @Provides
    fun provideHomeViewModel(schedulerProvider: SchedulerProvider,
                             compositeDisposable: CompositeDisposable,
                             networkHelper: NetworkHelper,
                             userRepository: UserRepository,
                             postRepository: PostRepository
    ): HomeViewModel {
        // The first lookup builds the ViewModel with both repositories. Later lookups in the same
        // fragment store return that instance and do not call the constructor.
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(HomeViewModel::class) {
            HomeViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository, postRepository, arrayListOf(),
                PublishProcessor.create())
        })[HomeViewModel::class.java]
    }

    /**
     * This ViewModel needs only the scheduler provider, disposable container and network helper,
     * and it is kept in the fragment's store.
     */
    @Provides
    fun provideOnGoingOrdersViewModel(schedulerProvider: SchedulerProvider,
                             compositeDisposable: CompositeDisposable,
                             networkHelper: NetworkHelper
                             ): OnGoingOrdersViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(OnGoingOrdersViewModel::class) {
            OnGoingOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper)
        })[OnGoingOrdersViewModel::class.java]
    }
    /**
     * This uses the same three dependencies and is also fragment-scoped, so each fragment instance
     * that injects it gets its own PastOrdersViewModel.
     */
    @Provides
    fun providePastOrdersViewModel(schedulerProvider: SchedulerProvider,
                             compositeDisposable: CompositeDisposable,
                             networkHelper: NetworkHelper
    ): PastOrdersViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(PastOrdersViewModel::class) {
            PastOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper)
        })[PastOrdersViewModel::class.java]
    }
    /**
     * Only the user repository is added here. The stored instance keeps whichever repository it
     * received on first creation.
     */
    @Provides
    fun provideProfileViewModel(schedulerProvider: SchedulerProvider,
                             compositeDisposable: CompositeDisposable,
                             networkHelper: NetworkHelper,
                             userRepository: UserRepository
    ): ProfileViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(ProfileViewModel::class) {
            ProfileViewModel(schedulerProvider, compositeDisposable, networkHelper, userRepository)
        })[ProfileViewModel::class.java]
    }

    /**
     * The directory File comes from the graph and is forwarded unchanged, like the other
     * arguments. A retained instance keeps the directory it was created with.
     */
    @Provides
    fun providePhotoViewModel(schedulerProvider: SchedulerProvider,
                              compositeDisposable: CompositeDisposable,
                              userRepository: UserRepository,
                              photoRepository: PhotoRepository,
                              postRepository: PostRepository,
                              networkHelper: NetworkHelper,
                              directory: File): PhotoViewModel {
        // The constructor arguments are passed in a different order than the method parameters:
        // the repositories come before networkHelper, and the directory is last. Any change to
        // PhotoViewModel's parameter list must keep this call in step.
        return ViewModelProviders.of(fragment,
            ViewModelProviderFactory(PhotoViewModel::class) {
                PhotoViewModel(
                    schedulerProvider,
                    compositeDisposable,
                    userRepository,
                    photoRepository,
                    postRepository,
                    networkHelper,
                    directory
                )
            }
        )[PhotoViewModel::class.java]
    }

    /**
     * MainSharedViewModel is looked up in the host activity's store rather than the fragment's.
     * Every fragment in that activity that injects it therefore receives the same instance, which
     * lets them exchange state through it.
     */
    @Provides
    fun provideMainSharedViewModel(schedulerProvider: SchedulerProvider,
                                   compositeDisposable: CompositeDisposable,
                                   networkHelper: NetworkHelper): MainSharedViewModel {
        // The `!!` throws a NullPointerException if the fragment is not attached to an activity.
        // This provider must only run while the fragment has an activity.
        return ViewModelProviders.of(fragment.activity!!, ViewModelProviderFactory(MainSharedViewModel::class) {
            MainSharedViewModel(schedulerProvider, compositeDisposable, networkHelper)
        })[MainSharedViewModel::class.java]
    }
    /**
     * MenuOrdersViewModel is fragment-scoped and built from the three common dependencies.
     */
    @Provides
    fun provideMenuOrdersViewModel(schedulerProvider: SchedulerProvider,
                                         compositeDisposable: CompositeDisposable,
                                         networkHelper: NetworkHelper
                                   ): MenuOrdersViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(MenuOrdersViewModel::class) {
            MenuOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper)
        })[MenuOrdersViewModel::class.java]
    }

    /**
     * The tab ViewModels from here on share one construction shape. Each is given both
     * repositories, a new empty list and a new PublishProcessor, and those are created only on
     * first construction in the fragment's store.
     */
    @Provides
    fun provideOnGoingTabViewModel(schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable,
                                          networkHelper: NetworkHelper,
                                        userRepository: UserRepository,
                                   postRepository: PostRepository
    ): OnGoingTabViewModel {
        // This lookup is keyed by OnGoingTabViewModel's class within this fragment's store. Two
        // different fragments injecting it each get separate instances.
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(OnGoingTabViewModel::class) {
            OnGoingTabViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[OnGoingTabViewModel::class.java]
    }

    /**
     * The picked-up tab gets its own instance in this fragment's store, built with the same
     * argument shape as the on-going tab.
     */
    @Provides
    fun providePickeUpTabViewModel(schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable,
                                          networkHelper: NetworkHelper,
                                        userRepository: UserRepository,
                                   postRepository: PostRepository
    ): PickedUpTabViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(PickedUpTabViewModel::class) {
            PickedUpTabViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[PickedUpTabViewModel::class.java]
    }

    /**
     * AllItemsMenuViewModel's empty list and processor belong to it alone. Nothing in this module
     * shares them with the out-of-stock ViewModel.
     */
    @Provides
    fun provideAllItemsMenuViewModel(schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable,
                                          networkHelper: NetworkHelper,
                                         userRepository: UserRepository,
                                     postRepository: PostRepository
    ): AllItemsMenuViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(AllItemsMenuViewModel::class) {
            AllItemsMenuViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[AllItemsMenuViewModel::class.java]
    }

    /**
     * OutOfStockMenuViewModel is fragment-scoped and built from the same argument set as the
     * all-items menu.
     */
    @Provides
    fun provideOutOfStockViewModel(schedulerProvider: SchedulerProvider,
                                          compositeDisposable: CompositeDisposable,
                                          networkHelper: NetworkHelper,
                                         userRepository: UserRepository,
                                   postRepository: PostRepository
    ): OutOfStockMenuViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(OutOfStockMenuViewModel::class) {
            OutOfStockMenuViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[OutOfStockMenuViewModel::class.java]
    }

    /**
     * NewOrdersViewModel is created once per fragment store, using both repositories plus a fresh
     * list and processor.
     */
    @Provides
    fun provideNewOrdersViewModel(schedulerProvider: SchedulerProvider,
                                            compositeDisposable: CompositeDisposable,
                                            networkHelper: NetworkHelper,
                                            userRepository: UserRepository,
                                            postRepository: PostRepository): NewOrdersViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(NewOrdersViewModel::class) {
            NewOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[NewOrdersViewModel::class.java]
    }

    /**
     * The cancelled-orders ViewModel is kept in the fragment's store, so it is not shared with
     * sibling fragments.
     */
    @Provides
    fun provideCancelOrdersViewModel(schedulerProvider: SchedulerProvider,
                                  compositeDisposable: CompositeDisposable,
                                  networkHelper: NetworkHelper,
                                  userRepository: UserRepository,
                                  postRepository: PostRepository): CancelOrdersViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(CancelOrdersViewModel::class) {
            CancelOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[CancelOrdersViewModel::class.java]
    }
    /**
     * The completed-orders ViewModel is also fragment-scoped and uses the same argument set as the
     * cancelled and rejected ones.
     */
    @Provides
    fun provideCompletedOrdersViewModel(schedulerProvider: SchedulerProvider,
                                     compositeDisposable: CompositeDisposable,
                                     networkHelper: NetworkHelper,
                                     userRepository: UserRepository,
                                     postRepository: PostRepository): CompletedOrdersViewModel {
        return ViewModelProviders.of(fragment, ViewModelProviderFactory(CompletedOrdersViewModel::class) {
            CompletedOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[CompletedOrdersViewModel::class.java]
    }
    /**
     * Unlike its cancelled and completed siblings, this ViewModel is taken from the host
     * activity's store. Every fragment of that activity requesting it through this method gets the
     * same instance, including its list and processor.
     */
    @Provides
    fun provideRejectedOrdersViewModel(schedulerProvider: SchedulerProvider,
                                     compositeDisposable: CompositeDisposable,
                                     networkHelper: NetworkHelper,
                                     userRepository: UserRepository,
                                     postRepository: PostRepository): RejectedOrdersViewModel {
        // The activity must be present, or the `!!` throws. The instance persists until the
        // activity's store is cleared, not just until the fragment's store is cleared.
        return ViewModelProviders.of(fragment.activity!!, ViewModelProviderFactory(RejectedOrdersViewModel::class) {
            RejectedOrdersViewModel(schedulerProvider, compositeDisposable, networkHelper,
                userRepository,postRepository, arrayListOf(),
                PublishProcessor.create())
        })[RejectedOrdersViewModel::class.java]
    }
}
