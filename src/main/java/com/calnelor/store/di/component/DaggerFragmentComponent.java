/*
 * Injects the dependencies of each store fragment type. Every inject method builds that fragment's
 * view model from the application-wide services reached through ApplicationComponent and from
 * FragmentModule providers, then writes it into the fragment through BaseFragment_MembersInjector.
 * Most list fragments also receive a MainSharedViewModel, a LinearLayoutManager and an adapter
 * afterwards. The component holds only its two constructor references and computes each argument
 * again on every call. Instances come only from Builder, which requires both references before it
 * builds.
 */
package com.calnelor.store.di.component;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calnelor.store.data.repository.DummyRepository_Factory;
import com.calnelor.store.data.repository.PhotoRepository_Factory;
import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.PostRepository_Factory;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.di.module.FragmentModule;
import com.calnelor.store.di.module.FragmentModule_ProvideAllItemsMenuViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideAllItemsPostsAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideCancelOrdersViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideCompletedOrdersViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideDummiesAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideDummiesViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideHomeViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideLinearLayoutManagerFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideMainSharedViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideMenuOrdersViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideNewOrderPostsAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideNewOrdersViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideOnGoingOrdersViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideOnGoingPostsAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideOnGoingTabViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideOutOfStockPostsAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideOutOfStockViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvidePastOrdersViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvidePhotoViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvidePickeUpTabViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvidePickedUpPostsAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvidePostsAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideProfileViewModelFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideRejectePostsAdapterFactory;
import com.calnelor.store.di.module.FragmentModule_ProvideRejectedOrdersViewModelFactory;
import com.calnelor.store.ui.base.BaseFragment_MembersInjector;
import com.calnelor.store.ui.dummies.DummiesFragment;
import com.calnelor.store.ui.dummies.DummiesFragment_MembersInjector;
import com.calnelor.store.ui.fragments.menu.MenuOrdersFragment;
import com.calnelor.store.ui.fragments.menu.allItems.AllItemsMenuFragment;
import com.calnelor.store.ui.fragments.menu.allItems.AllItemsMenuFragment_MembersInjector;
import com.calnelor.store.ui.fragments.menu.outofstock.OutOfStockMenuFragment;
import com.calnelor.store.ui.fragments.menu.outofstock.OutOfStockMenuFragment_MembersInjector;
import com.calnelor.store.ui.fragments.orders.OnGoingOrdersFragment;
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersFragment;
import com.calnelor.store.ui.fragments.orders.newOrders.NewOrdersFragment_MembersInjector;
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingFragment;
import com.calnelor.store.ui.fragments.orders.onGoing.OnGoingFragment_MembersInjector;
import com.calnelor.store.ui.fragments.orders.pickedUp.PickedUpFragment;
import com.calnelor.store.ui.fragments.orders.pickedUp.PickedUpFragment_MembersInjector;
import com.calnelor.store.ui.fragments.past_orders.PastOrdersFragment;
import com.calnelor.store.ui.fragments.past_orders.cancelled.CancelOrdersFragment;
import com.calnelor.store.ui.fragments.past_orders.cancelled.CancelOrdersFragment_MembersInjector;
import com.calnelor.store.ui.fragments.past_orders.completed.CompletedOrdersFragment;
import com.calnelor.store.ui.fragments.past_orders.completed.CompletedOrdersFragment_MembersInjector;
import com.calnelor.store.ui.fragments.past_orders.rejected.RejectedOrdersFragment;
import com.calnelor.store.ui.fragments.past_orders.rejected.RejectedOrdersFragment_MembersInjector;
import com.calnelor.store.ui.home.HomeFragment;
import com.calnelor.store.ui.home.HomeFragment_MembersInjector;
import com.calnelor.store.ui.main.MainSharedViewModel;
import com.calnelor.store.ui.photo.PhotoFragment;
import com.calnelor.store.ui.photo.PhotoFragment_MembersInjector;
import com.calnelor.store.ui.profile.ProfileFragment;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment component: application-wide bindings come from the ApplicationComponent, per-fragment
 * ones from the FragmentModule. Nothing is cached here; each inject asks the module afresh, and
 * the view models it returns are kept by the fragment's (or its activity's) ViewModelStore.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerFragmentComponent implements FragmentComponent {
    // Passed as the first argument to every FragmentModule provider call, so all providers for
    // this component's lifetime run against this one module instance.
    private final FragmentModule fragmentModule;

    // Held by reference only; its getters are called again on each use, so whether fragments share
    // a service depends on how ApplicationComponent provides it, not on this class.
    private final ApplicationComponent applicationComponent;

    // Private, so only Builder.build can reach it, and that runs only after both arguments passed
    // the builder's null and required checks; both fields are therefore non-null.
    private DaggerFragmentComponent(FragmentModule fragmentModuleParam,
            ApplicationComponent applicationComponentParam) {
        this.fragmentModule = fragmentModuleParam;
        this.applicationComponent = applicationComponentParam;
    }

    // Typical use is builder(), then fragmentModule(...) and applicationComponent(...) in either
    // order, then build().
    public static Builder builder() {
        return new Builder();
    }

    // The application-wide bindings, read from the application component on every use.
    private SchedulerProvider schedulerProvider() {
        return applicationComponent.getSchedulerProvider();
    }

    private CompositeDisposable compositeDisposable() {
        return applicationComponent.getCompositeDisposable();
    }

    private NetworkHelper networkHelper() {
        return applicationComponent.getNetworkHelper();
    }

    private UserRepository userRepository() {
        return applicationComponent.getUserRepository();
    }

    // Unscoped, as PostRepository carries no scope: each call builds a new repository.
    private PostRepository postRepository() {
        // For example, one inject(NewOrdersFragment) call invokes this once, so that fragment's
        // view model gets its own repository built from the network and database services.
        return PostRepository_Factory.newPostRepository(applicationComponent.getNetworkService(), applicationComponent.getDatabaseService());
    }

    // The component keeps no copy of this result, so any sharing of the shared view model between
    // fragments has to come from the module's provider.
    private MainSharedViewModel mainSharedViewModel() {
        return FragmentModule_ProvideMainSharedViewModelFactory.proxyProvideMainSharedViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper());
    }

    private LinearLayoutManager linearLayoutManager() {
        // Asking the module on each inject, rather than holding one manager here, matters because
        // a LinearLayoutManager can be attached to only one RecyclerView at a time.
        return FragmentModule_ProvideLinearLayoutManagerFactory.proxyProvideLinearLayoutManager(fragmentModule);
    }

    @Override
    public void inject(ProfileFragment fragment) {
        // The profile view model needs the user repository but no post repository, and the
        // fragment gets no further fields.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideProfileViewModelFactory.proxyProvideProfileViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository()));
    }

    @Override
    public void inject(OnGoingOrdersFragment fragment) {
        // Only the scheduler provider, disposable container and network helper are passed; no
        // repository and no extra fields are injected.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideOnGoingOrdersViewModelFactory.proxyProvideOnGoingOrdersViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper()));
    }

    @Override
    public void inject(NewOrdersFragment fragment) {
        // Arguments are evaluated left to right, so the application getters run in that order and
        // postRepository() builds a fresh repository before the module provider is called.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideNewOrdersViewModelFactory.proxyProvideNewOrdersViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        // The base view model is written first; the fragment-specific fields follow in a fixed
        // order, each from a separate provider call.
        NewOrdersFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        NewOrdersFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        // Each list fragment type has its own adapter provider, so changing one provider affects
        // only the fragments that call it.
        NewOrdersFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvideNewOrderPostsAdapterFactory.proxyProvideNewOrderPostsAdapter(fragmentModule));
    }

    @Override
    public void inject(OnGoingFragment fragment) {
        // Same wiring as the new-orders fragment, with the on-going tab's view model and adapter
        // providers in their place.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideOnGoingTabViewModelFactory.proxyProvideOnGoingTabViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        OnGoingFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        OnGoingFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        OnGoingFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvideOnGoingPostsAdapterFactory.proxyProvideOnGoingPostsAdapter(fragmentModule));
    }

    @Override
    public void inject(PickedUpFragment fragment) {
        // Same wiring as the new-orders fragment, but through the picked-up tab's view model and
        // adapter providers.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvidePickeUpTabViewModelFactory.proxyProvidePickeUpTabViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        PickedUpFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        PickedUpFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        PickedUpFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvidePickedUpPostsAdapterFactory.proxyProvidePickedUpPostsAdapter(fragmentModule));
    }

    @Override
    public void inject(MenuOrdersFragment fragment) {
        // Like the on-going orders container, it receives only a view model built from the three
        // base services.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideMenuOrdersViewModelFactory.proxyProvideMenuOrdersViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper()));
    }

    @Override
    public void inject(AllItemsMenuFragment fragment) {
        // Same shape as the order tabs: both repositories for the view model, then shared view
        // model, layout manager and adapter.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideAllItemsMenuViewModelFactory.proxyProvideAllItemsMenuViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        AllItemsMenuFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        AllItemsMenuFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        AllItemsMenuFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvideAllItemsPostsAdapterFactory.proxyProvideAllItemsPostsAdapter(fragmentModule));
    }

    @Override
    public void inject(OutOfStockMenuFragment fragment) {
        // Mirrors the all-items fragment but uses the out-of-stock view model and adapter
        // providers.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideOutOfStockViewModelFactory.proxyProvideOutOfStockViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        OutOfStockMenuFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        OutOfStockMenuFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        OutOfStockMenuFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvideOutOfStockPostsAdapterFactory.proxyProvideOutOfStockPostsAdapter(fragmentModule));
    }

    @Override
    public void inject(PastOrdersFragment fragment) {
        // Receives only a view model built from the three base services, with no repositories.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvidePastOrdersViewModelFactory.proxyProvidePastOrdersViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper()));
    }

    @Override
    public void inject(CancelOrdersFragment fragment) {
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideCancelOrdersViewModelFactory.proxyProvideCancelOrdersViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        CancelOrdersFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        CancelOrdersFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        // This provider also serves the completed and rejected fragments, so editing it changes
        // the adapter of all three past-order tabs; each inject still makes its own call.
        CancelOrdersFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvideRejectePostsAdapterFactory.proxyProvideRejectePostsAdapter(fragmentModule));
    }

    @Override
    public void inject(CompletedOrdersFragment fragment) {
        // Same wiring as the cancelled tab except for the view model provider; the adapter
        // provider is shared.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideCompletedOrdersViewModelFactory.proxyProvideCompletedOrdersViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        CompletedOrdersFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        CompletedOrdersFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        CompletedOrdersFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvideRejectePostsAdapterFactory.proxyProvideRejectePostsAdapter(fragmentModule));
    }

    @Override
    public void inject(RejectedOrdersFragment fragment) {
        // Same wiring as the cancelled and completed tabs, differing only in the view model
        // provider.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideRejectedOrdersViewModelFactory.proxyProvideRejectedOrdersViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        RejectedOrdersFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        RejectedOrdersFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        RejectedOrdersFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvideRejectePostsAdapterFactory.proxyProvideRejectePostsAdapter(fragmentModule));
    }

    @Override
    public void inject(HomeFragment fragment) {
        // Gets both repositories and the same three extra fields as the order tabs, with its
        // adapter from the plain posts provider.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideHomeViewModelFactory.proxyProvideHomeViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), userRepository(), postRepository()));
        HomeFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
        HomeFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        HomeFragment_MembersInjector.injectPostsAdapter(fragment, FragmentModule_ProvidePostsAdapterFactory.proxyProvidePostsAdapter(fragmentModule));
    }

    @Override
    public void inject(PhotoFragment fragment) {
        // The argument order differs from the other providers: user repository, photo repository,
        // post repository, network helper, then the temp directory. The photo repository is built
        // here from the network service alone, a new one for each inject.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvidePhotoViewModelFactory.proxyProvidePhotoViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), userRepository(), PhotoRepository_Factory.newPhotoRepository(applicationComponent.getNetworkService()), postRepository(), networkHelper(), applicationComponent.getTempDirectory()));
        // Only the shared view model follows; this fragment gets no layout manager or adapter.
        PhotoFragment_MembersInjector.injectMainSharedViewModel(fragment, mainSharedViewModel());
    }

    @Override
    public void inject(DummiesFragment fragment) {
        // A dummy repository is built here from the network and database services for each inject.
        // This view model takes neither the user nor the post repository.
        BaseFragment_MembersInjector.injectViewModel(fragment, FragmentModule_ProvideDummiesViewModelFactory.proxyProvideDummiesViewModel(fragmentModule, schedulerProvider(), compositeDisposable(), networkHelper(), DummyRepository_Factory.newDummyRepository(applicationComponent.getNetworkService(), applicationComponent.getDatabaseService())));
        // No shared view model is injected here, unlike the other list fragments.
        DummiesFragment_MembersInjector.injectLinearLayoutManager(fragment, linearLayoutManager());
        DummiesFragment_MembersInjector.injectDummiesAdapter(fragment, FragmentModule_ProvideDummiesAdapterFactory.proxyProvideDummiesAdapter(fragmentModule));
    }

    // Mutable holder whose fields stay null until set. build can be called more than once, and
    // each call returns a new component sharing the same module and application component.
    public static final class Builder {
        private FragmentModule fragmentModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder fragmentModule(FragmentModule fragmentModule) {
            // Rejects null at once with a NullPointerException; calling the setter again replaces
            // the earlier module.
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Rejects null the same way; a later call overwrites the stored component.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Both the module and the application component are required.
         */
        public FragmentComponent build() {
            // Throws IllegalStateException naming the missing type if its setter was never called,
            // so a half-configured builder fails here rather than at the first inject.
            Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            // Both references are passed as they are; the component does not copy them.
            return new DaggerFragmentComponent(fragmentModule, applicationComponent);
        }
    }
}
