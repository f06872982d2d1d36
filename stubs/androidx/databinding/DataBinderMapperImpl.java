// Stands in for the androidx.databinding runtime: the root mapper the data-binding compiler generates.
package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil asks. It names the module mappers of the tree by
 * class name, so that this file compiles before (and without) them; each is loaded on first need
 * and brings its dependencies (collectDependencies) along.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        // The app mapper comes first; the module mappers of the tree follow.
        addMapper("com.lanrirel.willy.DataBinderMapperImpl");
        addMapper("com.lanrirel.ads.DataBinderMapperImpl");
        addMapper("com.lanrirel.analytics.DataBinderMapperImpl");
        addMapper("com.lanrirel.dashboard.DataBinderMapperImpl");
        addMapper("com.lanrirel.debugmenu.DataBinderMapperImpl");
        addMapper("com.lanrirel.domain.DataBinderMapperImpl");
        addMapper("com.lanrirel.menu.DataBinderMapperImpl");
        addMapper("com.lanrirel.news.DataBinderMapperImpl");
        addMapper("com.lanrirel.onboarding.DataBinderMapperImpl");
        addMapper("com.lanrirel.predictions.DataBinderMapperImpl");
        addMapper("com.lanrirel.push.DataBinderMapperImpl");
        addMapper("com.lanrirel.qdatastore.DataBinderMapperImpl");
        addMapper("com.lanrirel.ranking.DataBinderMapperImpl");
        addMapper("com.lanrirel.result.DataBinderMapperImpl");
        addMapper("com.lanrirel.score.DataBinderMapperImpl");
        addMapper("com.lanrirel.special.DataBinderMapperImpl");
        addMapper("com.lanrirel.splash.DataBinderMapperImpl");
        addMapper("com.lanrirel.storage.DataBinderMapperImpl");
        addMapper("com.lanrirel.sytara.DataBinderMapperImpl");
        addMapper("com.lanrirel.tutorial.DataBinderMapperImpl");
        addMapper("com.lanrirel.ui.DataBinderMapperImpl");
        addMapper("com.lanrirel.userprofile.DataBinderMapperImpl");
        addMapper("com.lanrirel.webview.DataBinderMapperImpl");
    }
}
