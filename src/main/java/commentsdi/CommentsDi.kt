package commentsdi

import app.comment.di.commentScreenModule
import app.comments.di.getCommentDbModule
import app.comments.di.getCommentModule
import complaintdi.complaintModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** The article screens' names for the comment modules: the list presenter, the comment storage, and the rows' services with the complaint presenter. */
val commentsViewModule: Module get() = getCommentModule()

val commentsDataModule: Module get() = getCommentDbModule()

val commentsDomainModule: Module = module {
    includes(commentScreenModule, complaintModule)
}
