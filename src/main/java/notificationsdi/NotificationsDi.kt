package notificationsdi

import org.koin.core.module.Module

/** The article screens' name for the notification settings module (see notificationdi). */
val notificationsModule: Module get() = notificationdi.notificationModule
