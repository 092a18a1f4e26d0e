/*
 * Registers with Koin one shared ContentDatabase plus factories for its two DAOs and four
 * converter or serializer classes. Because the module uses createdAtStart, the database single is
 * built eagerly when Koin starts. Each factory lookup builds a new object, while both DAOs come
 * from that one database instance.
 */
package di4

import app.comment.db.CommentJsonSerializer
import etalon.sports.ru.content.db.ContentDatabase
import org.koin.dsl.module
import role.RoleListJsonConverter
import app.serialization.ConfigListJsonConverter
import app.serialization.ItemListJsonConverter

object DataModule {
    val module = module(createdAtStart = true) {
        fun provideAlphaDao(database: ContentDatabase) = database.alphaDao()

        fun provideBetaDao(database: ContentDatabase) = database.betaDao()

        single {
            ContentDatabase.getInstance(get(), get(), get(), get(), get())
        }
        factory {
            provideAlphaDao(get())
        }
        factory {
            provideBetaDao(get())
        }
        factory {
        RoleListJsonConverter(get())
    }
        factory {
        ItemListJsonConverter(get())
    }
        factory {
        ConfigListJsonConverter(get())
    }
        factory {
        CommentJsonSerializer(get())
    }
    }
}
