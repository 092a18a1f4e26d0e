package moderation.di

import org.koin.core.module.Module

/** A moderator's ban of a user: BanUserPresenter, its repository and item source. */
fun moderationModule(): Module = injection.module
