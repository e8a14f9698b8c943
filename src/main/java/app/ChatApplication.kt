/*
 * The application object also serves as the dependency container that Hilt's runtime asks for,
 * written out by hand. At construction it registers itself in AppInstance. On first use it opens
 * the key-value store and one SQLite driver that the channel and server queries share. It also
 * maps each view model class to a provider that builds a new instance. Hilt walks a chain:
 * AppComponent builds a RetainedComponent, which builds an ActivityScope, whose factory uses
 * ViewModelScope, which returns that provider map. Each builder returns itself for the holder,
 * activity, handle and lifecycle it is given, and does not keep them.
 */
package app

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.chat.ChannelScreenViewModel
import app.model.schema.KeyValueStore
import app.profile.ThemeViewModel
import app.profile.ProfileViewModel
import app.ui.chat.AppInstance
import app.ui.MainEntryPoint
import app.ui.SessionViewModel
import app.ui.SessionViewModel2
import app.ui.ShareTargetEntryPoint
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import app.navigation.NavigationViewModel

/**
 * The application and the program's wiring, written by hand in the shapes Hilt's activity and
 * view-model managers ask for: one component per scope, each creating what its scope holds.
 */
class ChatApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Runs when the object is constructed, before any onCreate, so code that reads
     * AppInstance.application afterwards finds it already set.
     */
    init {
        AppInstance.application = this
    }

    /**
     * Lazy, so the store is built on first use, after the base context is attached, rather than
     * during construction.
     */
    val keyValueStore by lazy { KeyValueStore(this) }

    /** The local channel and server cache (app.database), on one driver for the process: the event stream writes it, a start that can't reach the server reads it. */
    val cacheDriver by lazy { app.cash.sqldelight.driver.android.AndroidSqliteDriver(app.database.Schema, this, "cache.db") }
    /**
     * Both query objects share the one driver, so channel and server rows are read from and
     * written to the same cache.db.
     */
    val channelCache by lazy { app.database.Queries(cacheDriver, 0) }
    val serverCache by lazy { app.database.Queries(cacheDriver, 1) }

    /** The view models the activities ask for, each made from what the program holds. */
    val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
        SessionViewModel::class.java to Provider { SessionViewModel(this, keyValueStore) },
        ThemeViewModel::class.java to Provider { ThemeViewModel(this) },
        ProfileViewModel::class.java to Provider { ProfileViewModel(this) },
        ChannelScreenViewModel::class.java to Provider { ChannelScreenViewModel(this, keyValueStore) },
        SessionViewModel2::class.java to Provider { SessionViewModel2(keyValueStore) },
        NavigationViewModel::class.java to Provider { NavigationViewModel(this, keyValueStore) },
    )

    /**
     * Made once with the application; generatedComponent returns this same instance on every call.
     */
    private val component = AppComponent()

    override fun generatedComponent(): Any = component

    /**
     * The root of the chain: each build() on its builder makes a new RetainedComponent, which has
     * its own lifecycle.
     */
    inner class AppComponent : GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
        override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = RetainedComponent()
        }
    }

    inner class RetainedComponent : GeneratedComponent, ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * Made with the component and returned on every call, so whatever is registered on it
         * stays with this one component.
         */
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle() = lifecycle

        override fun activityComponentBuilder() = object : ActivityComponentBuilder {
            override fun activity(activity: android.app.Activity) = this
            override fun build(): ActivityComponent = ActivityScope()
        }
    }

    inner class ActivityScope : GeneratedComponent, ActivityComponent, MainEntryPoint, ShareTargetEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {
        /**
         * Hilt's factory is given the key set and the builder below, the two parts it needs to
         * create view models through ViewModelScope.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys, viewModelComponentBuilder)

        /**
         * Derived from viewModels on every call, with each class paired with true, so the key set
         * and the provider map always name the same classes.
         */
        override fun getViewModelKeys() = viewModels.keys.associateWith { true }

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            // A fresh ViewModelScope for each request. The SavedStateHandle and lifecycle set on
            // the builder are not kept, so no provider can reach them.
            override fun build(): ViewModelComponent = ViewModelScope()
        }
    }

    inner class ViewModelScope : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * The application's own map is returned, so each request runs its Provider and gets a new
         * view model built on the shared key-value store.
         */
        override fun getHiltViewModelMap() = viewModels

        /**
         * Empty, because no view model here takes assisted arguments.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
