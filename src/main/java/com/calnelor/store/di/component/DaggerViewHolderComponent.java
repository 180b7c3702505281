/*
 * Injects each kind of list row with a view model and a lifecycle registry. A caller builds the
 * component through Builder with a ViewHolderModule and an ApplicationComponent, then calls the
 * inject overload that matches the row's type. Each overload builds the row's view model from the
 * application component's scheduler provider, composite disposable and network helper. Every row
 * except the dummy row also gets the user repository and a PostRepository. The view model then
 * goes to injectViewHolder together with the module's lifecycle registry. Nothing built here is
 * cached; the component keeps only the module and the application component it was given.
 */
package com.calnelor.store.di.component;

import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.PostRepository_Factory;
import com.calnelor.store.di.module.ViewHolderModule;
import com.calnelor.store.di.module.ViewHolderModule_ProvideLifecycleRegistryFactory;
import com.calnelor.store.ui.activity.orderdetails.posts.OrderDetailsPostItemViewHolder;
import com.calnelor.store.ui.base.BaseItemViewHolder;
import com.calnelor.store.ui.base.BaseItemViewHolder_MembersInjector;
import com.calnelor.store.ui.base.BaseItemViewModel;
import com.calnelor.store.ui.dummies.DummyItemViewHolder;
import com.calnelor.store.ui.dummies.DummyItemViewModel_Factory;
import com.calnelor.store.ui.fragments.menu.allItems.posts.AllItemsMenuPostItemViewHolder;
import com.calnelor.store.ui.fragments.menu.outofstock.posts.OutOfStockPostItemViewHolder;
import com.calnelor.store.ui.fragments.orders.newOrders.posts.NewOrdersPostItemViewHolder;
import com.calnelor.store.ui.fragments.orders.onGoing.posts.OnGoingOrdersPostItemViewHolder;
import com.calnelor.store.ui.fragments.orders.pickedUp.posts.PickedUpOrdersPostItemViewHolder;
import com.calnelor.store.ui.fragments.past_orders.cancelled.posts.CancelOrdersPostItemViewHolder;
import com.calnelor.store.ui.fragments.past_orders.completed.posts.CompletedOrdersPostItemViewHolder;
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectPostItemViewModel_Factory;
import com.calnelor.store.ui.fragments.past_orders.rejected.posts.RejectedOrdersPostItemViewHolder;
import com.calnelor.store.ui.home.posts.PostItemViewHolder;

import dagger.internal.Preconditions;

/**
 * View holder component: every row gets a new item view model, built from the application
 * component's bindings, and a lifecycle registry of its own from the ViewHolderModule. The nine
 * same-named PostItemViewModel_Factory classes are written with their full names.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerViewHolderComponent implements ViewHolderComponent {
    // Asked for a lifecycle registry on every injection; this class holds no registry of its own.
    private final ViewHolderModule viewHolderModule;

    // Source of every view model dependency and of the network and database services behind each
    // PostRepository; it is read at each injection, not copied.
    private final ApplicationComponent applicationComponent;

    // Private so that instances come only from Builder.build(), which has already checked that
    // neither argument is null.
    private DaggerViewHolderComponent(ViewHolderModule viewHolderModuleParam,
            ApplicationComponent applicationComponentParam) {
        this.viewHolderModule = viewHolderModuleParam;
        this.applicationComponent = applicationComponentParam;
    }

    // Each call gives a fresh Builder with both parts unset, so two builders never share state.
    public static Builder builder() {
        return new Builder();
    }

    // Unscoped, as PostRepository carries no scope: each row's view model gets a new repository.
    private PostRepository postRepository() {
        return PostRepository_Factory.newPostRepository(applicationComponent.getNetworkService(), applicationComponent.getDatabaseService());
    }

    // Both members sit on BaseItemViewHolder, so every row is injected through its injector.
    private <T, VM extends BaseItemViewModel<T>> void injectViewHolder(BaseItemViewHolder<T, VM> instance, VM viewModel) {
        // The type parameter VM ties the view model to the holder's declared view model type, so
        // handing a holder the wrong kind of view model fails to compile rather than at runtime;
        // the view model is set before the lifecycle registry.
        BaseItemViewHolder_MembersInjector.injectViewModel(instance, viewModel);
        // The module's provider is called again for each row, so whether rows share one registry
        // depends on what ViewHolderModule returns.
        BaseItemViewHolder_MembersInjector.injectLifecycleRegistry(instance, ViewHolderModule_ProvideLifecycleRegistryFactory.proxyProvideLifecycleRegistry(viewHolderModule));
    }

    @Override
    public void inject(OrderDetailsPostItemViewHolder viewHolder) {
        // This overload and the eight like it each use a different PostItemViewModel_Factory;
        // every call builds a new view model and a new PostRepository, so two rows of the same
        // kind never share a view model.
        injectViewHolder(viewHolder, com.calnelor.store.ui.activity.orderdetails.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(AllItemsMenuPostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.fragments.menu.allItems.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(OutOfStockPostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.fragments.menu.outofstock.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(NewOrdersPostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.fragments.orders.newOrders.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(OnGoingOrdersPostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.fragments.orders.onGoing.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(PickedUpOrdersPostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.fragments.orders.pickedUp.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(CancelOrdersPostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.fragments.past_orders.cancelled.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(CompletedOrdersPostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.fragments.past_orders.completed.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(RejectedOrdersPostItemViewHolder viewHolder) {
        // The rejected-orders row uses its own factory and newRejectPostItemViewModel, yet takes
        // the same five arguments as the PostItemViewModel_Factory rows.
        injectViewHolder(viewHolder, RejectPostItemViewModel_Factory.newRejectPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(PostItemViewHolder viewHolder) {
        injectViewHolder(viewHolder, com.calnelor.store.ui.home.posts.PostItemViewModel_Factory.newPostItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper(), applicationComponent.getUserRepository(), postRepository()));
    }

    @Override
    public void inject(DummyItemViewHolder viewHolder) {
        // The dummy row's view model takes only the scheduler provider, the disposable and the
        // network helper, so no user or post repository is built for it.
        injectViewHolder(viewHolder, DummyItemViewModel_Factory.newDummyItemViewModel(applicationComponent.getSchedulerProvider(), applicationComponent.getCompositeDisposable(), applicationComponent.getNetworkHelper()));
    }

    // Collects the two required parts; calling a setter twice keeps the last value.
    public static final class Builder {
        private ViewHolderModule viewHolderModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        public Builder viewHolderModule(ViewHolderModule viewHolderModule) {
            // Rejects null at once with a NullPointerException, so a null never reaches build().
            this.viewHolderModule = Preconditions.checkNotNull(viewHolderModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // Same immediate null check as the module setter; the stored component is not read
            // until an inject call.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Both the module and the application component are required.
         */
        public ViewHolderComponent build() {
            // Throws IllegalStateException naming the missing class if a setter was never called;
            // the module is checked first, so when both are missing the error names
            // ViewHolderModule.
            Preconditions.checkBuilderRequirement(viewHolderModule, ViewHolderModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            return new DaggerViewHolderComponent(viewHolderModule, applicationComponent);
        }
    }
}
