/*
 * Starts the global Koin container for the Application, attaching Android logging and the
 * application context and loading the app module plus the listed modules, then returns the same
 * Application; a second call makes startKoin throw.
 */
package com.priroren.stock.di

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

object KoinStarter {

    // 启动 Koin 并注册全部模块，返回传入的 Application
    @JvmStatic
    fun startKoin(app: Application): Application = app.apply {
        startKoin {
            androidLogger()
            // Inside the startKoin block this is the KoinApplication, so the label reaches the
            // Application.
            androidContext(this@apply.applicationContext)
            modules(
                AppModules.createAppModule(app),
                JModule, VModule, NModule, EModule, CModule,
                FModule, RModule, OModule, HModule, LModule,
                MModule, IModule, PModule, TModule, UModule,
                XModule,KModule,GModule,SubModule,SModule,
                QModule,WSModule,WModule
            )
        }
    }

}
