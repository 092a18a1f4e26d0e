package notificationdi

import app.di4.DataModule
import org.koin.core.module.Module

/** The screens' name for the module of the notification settings presenter (NotificationScreen). */
val notificationModule: Module get() = DataModule.getModule()
