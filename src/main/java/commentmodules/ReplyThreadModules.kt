package commentmodules

import app.comment.di.commentScreenModule
import app.comments.di.getCommentDbModule
import app.comments.di.getCommentModule
import complaintdi.complaintModule
import org.koin.core.module.Module
import org.koin.dsl.module

/** The reply thread's screen beans: the comment models' mappers, the ban and complaint presenters. */
val commentPresentationModule: Module = module { includes(commentScreenModule, complaintModule) }

/** The comment presenter with its service and repository. */
val commentDomainModule: Module get() = getCommentModule()

/** The comment database. */
val commentDataModule: Module get() = getCommentDbModule()
