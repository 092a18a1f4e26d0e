package profilemodules

import app.blogs.BlogsListLoader
import org.koin.dsl.module
import teamlist.ListingPresenter
import teamlist.ListingView

/**
 * A user's blog posts list: the loader over the blogs repository and the list's presenter, created
 * with the user's id (null for the signed-in user's own posts) and the screen as its view.
 */
val profileModule = module {
    factory { BlogsListLoader(get(), get()) }
    factory { (userId: String?, view: ListingView) -> ListingPresenter(userId, get(), get(), view) }
}
