/*
 * Serves as the activity-level Hilt component. Hilt's fragment component manager asks it for a
 * FragmentComponentBuilder, and Hilt's default ViewModel factories ask it for the internal factory
 * factory. Both paths pass down the same AppComponent, so singletons stay shared, and the
 * ViewModel path also passes the retained FragmentInitBinding. Nothing here is cached: every call
 * builds its builder or factory anew.
 */
package cloud.talrolor.sstream

import android.app.Activity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity component (Hilt's ActivityC). Its fragments get their FragmentC from it, and it
 * hands Hilt's ViewModel factory the key set and a builder of the ViewModel component.
 */
class ActivityC(
    val component: AppComponent,
    val retained: FragmentInitBinding,
    val activity: Activity
) : ActivityComponent,
    GeneratedComponent,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint {
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        object : FragmentComponentBuilder {
            // The builder holds the fragment between fragment() and build(). A new builder is made
            // on each call, so no builder is shared between fragments.
            var fragment: Fragment? = null

            // apply returns this builder, so fragment(f).build() chains.
            override fun fragment(fragment: Fragment): FragmentComponentBuilder =
                apply { this.fragment = fragment }

            // Calling build() before fragment() throws IllegalStateException from checkNotNull.
            override fun build(): FragmentComponent = FragmentC(this@ActivityC, checkNotNull(fragment))
        }

    /**
     * Each call makes a new factory from a fresh key set and a new ViewModelCBuilder over the same
     * component and retained binding. A key must equal the ViewModel's fully qualified class name,
     * so a renamed or moved class falls to the default factory.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            viewModelKeys(),
            ViewModelCBuilder(component, retained)
        )

    /**
     * The classes Hilt's factory builds through the ViewModel component. A class outside this
     * set goes to the default factory. The names are those of ViewModelFactory's map.
     */
    fun viewModelKeys(): Set<String> = setOf(
        "com.dorroro.setting.viewmodel.AllDebirdLoginViewModel",
        "com.dorroro.setting.viewmodel.AllBellebexViewModel",
        "com.dorroro.appupdate.AppUpdateViewModel",
        "com.dorroro.setting.viewmodel.BackupRestoreViewModel",
        "com.dorroro.home.ui.browse.viewmodel.BrowseViewModel",
        "com.dorroro.detail.ui.viewmodel.CastDetailViewModel",
        "com.dorroro.setting.viewmodel.CategoriesTabViewModel",
        "com.dorroro.setting.viewmodel.CategoriesViewModel",
        "com.dorroro.detail.ui.viewmodel.EpisodeDetailViewModel",
        "com.dorroro.detail.ui.viewmodel.EpisodeListViewModel",
        "com.dorroro.extension.ui.viewmodel.ExtensionViewModel",
        "com.dorroro.home.ui.home.viewmodel.HomeViewModel",
        "com.dorroro.home.ui.init.InitViewModel",
        "cloud.talrolor.sstream.MainActivityViewModel",
        "com.dorroro.detail.ui.viewmodel.MenuDetailViewModel",
        "com.dorroro.detail.ui.viewmodel.MovieDetailViewModel",
        "com.dorroro.home.ui.mylist.viewmodel.MyListViewModel",
        "com.dorroro.player.ui.viewmodel.PlayerMenuViewModel",
        "com.dorroro.player.ui.viewmodel.PlayerViewModel",
        "com.dorroro.setting.viewmodel.PremiumizeLoginViewModel",
        "com.dorroro.setting.viewmodel.PremiumizeViewModel",
        "com.dorroro.premiumservices.ui.viewmodels.RDDownloadPagingViewModel",
        "com.dorroro.premiumservices.ui.viewmodels.RDTorrentPagingViewModel",
        "com.dorroro.premiumservices.ui.viewmodels.RDTorrentViewModel",
        "com.dorroro.setting.viewmodel.RealDebirdLoginViewModel",
        "com.dorroro.home.ui.homeTv.SearchViewModel",
        "com.dorroro.detail.ui.viewmodel.ShowDetailViewModel",
        "com.dorroro.stream.ui.viewmodel.StreamViewModel",
        "com.dorroro.stream.ui.viewmodel.SubtitleViewModel",
        "com.dorroro.setting.viewmodel.TraktLoginViewModel",
        "com.dorroro.setting.viewmodel.TraktSyncViewModel",
        "com.dorroro.detail.ui.viewmodel.VideosViewModel"
    )
}
