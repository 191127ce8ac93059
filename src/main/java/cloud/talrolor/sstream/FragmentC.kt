/*
 * Stands for the fragment component, created by the Hilt fragment bases. Its only service is
 * handing each fragment its activity's ViewModel factory, and it implements each fragment's
 * injector interface with an empty body because none of those fragments has an injected field.
 * Each fragment base reaches it through its activity's ActivityC and calls the matching inject on
 * attach, so adding a Hilt fragment means adding its injector interface and an inject override
 * here. Its ViewModels come from the factory the activity shares.
 */
package cloud.talrolor.sstream

import androidx.fragment.app.Fragment
import app.ui.hilt.BottomSheetFragment
import app.ui.hilt.BottomSheetFragmentInjector
import app.ui.hilt.MediaContentPrefInjector
import com.dorroro.appupdate.AppUpdateInjector
import com.dorroro.detail.ui.CreditDetailFragmentInjector
import com.dorroro.detail.ui.EpisodeDetailFragmentInjector
import com.dorroro.detail.ui.EpisodeListFragmentInjector
import com.dorroro.detail.ui.MovieDetailFragment
import com.dorroro.detail.ui.MovieDetailFragmentInjector
import com.dorroro.detail.ui.ShowDetailFragment
import com.dorroro.detail.ui.ShowDetailFragmentInjector
import com.dorroro.detail.ui.VideosFragmentInjector
import com.dorroro.extension.ExtensionInjector
import com.dorroro.setting.views.MediaContentPrefFragment
import com.dorroro.setting.views.account.AccountPreferenaceFragment
import com.dorroro.setting.views.account.AccountPreferenceInjector
import com.dorroro.setting.views.account.alldebrid.AllBellebexLoginFragment
import com.dorroro.setting.views.account.alldebrid.AllBellebexLoginInjector
import com.dorroro.setting.views.account.alldebrid.AllBellebexPreferenceFragment
import com.dorroro.setting.views.account.alldebrid.AllBellebexPreferenceInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * The fragment component (Hilt's FragmentC): every Hilt fragment base casts it to its injector
 * and calls inject() once, on attach. Its ViewModel factory is its activity's.
 */
class FragmentC(val activityC: ActivityC, val fragment: Fragment) :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    CreditDetailFragmentInjector,
    EpisodeDetailFragmentInjector,
    EpisodeListFragmentInjector,
    MovieDetailFragmentInjector,
    ShowDetailFragmentInjector,
    VideosFragmentInjector,
    AppUpdateInjector,
    ExtensionInjector,
    MediaContentPrefInjector,
    AccountPreferenceInjector,
    AllBellebexLoginInjector,
    AllBellebexPreferenceInjector,
    BottomSheetFragmentInjector {
    /**
     * A fragment's ViewModels are built by the same factory as its activity's, so both resolve
     * their classes through the one ViewModel map.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityC.getHiltInternalFactoryFactory()

    /** These fragments hold no injected field: their ViewModels come from the factory. */
    override fun inject() {
    }

    /**
     * Empty because the fragment takes nothing by injection. The override must still exist because
     * the fragment base calls it on attach.
     */
    override fun inject(mediaContentPrefFragment: MediaContentPrefFragment) {
    }

    /**
     * Same as above: the injector interface requires it, and there is nothing to set.
     */
    override fun inject(injectee: AccountPreferenaceFragment) {
    }

    override fun inject(injectee: AllBellebexLoginFragment) {
    }

    override fun inject(injectee: AllBellebexPreferenceFragment) {
    }

    /**
     * The detail fragments get their data through their ViewModels, so this has nothing to assign
     * either.
     */
    override fun inject(fragment: MovieDetailFragment) {
    }

    override fun inject(fragment: ShowDetailFragment) {
    }

    /**
     * Left empty for the same reason as the other overrides.
     */
    override fun inject(fragment: BottomSheetFragment) {
    }
}
