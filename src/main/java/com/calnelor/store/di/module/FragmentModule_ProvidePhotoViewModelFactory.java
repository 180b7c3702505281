/*
 * Supplies a PhotoViewModel by having FragmentModule build it from seven dependencies, one of them
 * a File directory. The constructor and create only store the module and the seven providers. Each
 * get() resolves them all and passes them to the static proxy method, which calls the module and
 * rejects a null result. Unlike the five-dependency view-model factories in this package, the
 * parameter order here is scheduler, disposable container, user repository, photo repository, post
 * repository, network helper, then the directory.
 */
package com.calnelor.store.di.module;

import com.calnelor.store.data.repository.PhotoRepository;
import com.calnelor.store.data.repository.PostRepository;
import com.calnelor.store.data.repository.UserRepository;
import com.calnelor.store.ui.photo.PhotoViewModel;
import com.calnelor.store.utils.network.NetworkHelper;
import com.calnelor.store.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import javax.inject.Provider;

public final class FragmentModule_ProvidePhotoViewModelFactory implements Factory<PhotoViewModel> {
  /**
   * Module whose providePhotoViewModel builds the view model; it is fixed at creation and used by
   * every get().
   */
  private final FragmentModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PhotoRepository> photoRepositoryProvider;

  private final Provider<PostRepository> postRepositoryProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * Supplies the File passed as the directory argument; which File that is depends only on the
   * binding the graph provides for File.
   */
  private final Provider<File> directoryProvider;

  /**
   * Stores the seven providers unresolved. Each argument keeps its position, so reordering
   * parameters here would have to be matched in create, get and the proxy.
   */
  public FragmentModule_ProvidePhotoViewModelFactory(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<File> directoryProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.photoRepositoryProvider = photoRepositoryProvider;
    this.postRepositoryProvider = postRepositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.directoryProvider = directoryProvider;
  }

  @Override
  public PhotoViewModel get() {
    // Resolves all seven providers, including the directory File, on every call and in the module
    // method's parameter order, so no value is reused between calls by this class.
    return proxyProvidePhotoViewModel(module, schedulerProvider.get(), compositeDisposableProvider.get(), userRepositoryProvider.get(), photoRepositoryProvider.get(), postRepositoryProvider.get(), networkHelperProvider.get(), directoryProvider.get());
  }

  public static FragmentModule_ProvidePhotoViewModelFactory create(FragmentModule module,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PhotoRepository> photoRepositoryProvider,
      Provider<PostRepository> postRepositoryProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<File> directoryProvider) {
    return new FragmentModule_ProvidePhotoViewModelFactory(module, schedulerProvider, compositeDisposableProvider, userRepositoryProvider, photoRepositoryProvider, postRepositoryProvider, networkHelperProvider, directoryProvider);
  }

  /**
   * Direct entry for callers that already hold all seven dependencies. A null from the module is
   * turned into a NullPointerException carrying the message below.
   */
  public static PhotoViewModel proxyProvidePhotoViewModel(FragmentModule instance,
      SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable,
      UserRepository userRepository, PhotoRepository photoRepository,
      PostRepository postRepository, NetworkHelper networkHelper, File directory) {
    return Preconditions.checkNotNull(instance.providePhotoViewModel(schedulerProvider, compositeDisposable, userRepository, photoRepository, postRepository, networkHelper, directory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
