/*
 * Builds module by registering seven data-layer classes, each with the same steps. A constructing
 * lambda is wrapped with its class and d_2.Singleton in e_2, the result is passed to f, and it is
 * also passed to g when e() is true. The lambdas get constructor arguments by calling g with a
 * class and two nulls. This forms two chains: DataRepository needs DataCache and RemoteDataSource,
 * which needs ApiService, and LocalRepository needs LocalDataSource, which needs LocalStorage.
 * Every class a lambda asks for is itself registered in this block.
 */
package di

import au.d_2
import bu.e_2
import data.ApiService
import data.DataCache
import data.DataRepository
import data.LocalDataSource
import data.LocalRepository
import data.LocalStorage
import data.RemoteDataSource
import gu.c_2
import ju.b

// Every definition is registered as a singleton in the root scope.
val module = b {
    // DataRepository is registered before DataCache and RemoteDataSource, the two classes its
    // lambda asks for, so the order here does not follow dependency order.
    val repositoryFactory = e_2(
        au.a_2(
            c_2.e.a(),
            DataRepository::class,
            null,
            { DataRepository(g(DataCache::class, null, null), g(RemoteDataSource::class, null, null)) },
            d_2.Singleton,
            emptyList()
        )
    )
    f(repositoryFactory)
    if (e()) {
        g(repositoryFactory)
    }
    Pair(this, repositoryFactory)

    val cacheFactory = e_2(
        au.a_2(
            c_2.e.a(),
            DataCache::class,
            null,
            { DataCache() },
            d_2.Singleton,
            emptyList()
        )
    )
    f(cacheFactory)
    if (e()) {
        g(cacheFactory)
    }
    Pair(this, cacheFactory)

    // ApiService is the only argument, and it is registered in the next block.
    val remoteDataSourceFactory = e_2(
        au.a_2(
            c_2.e.a(),
            RemoteDataSource::class,
            null,
            { RemoteDataSource(g(ApiService::class, null, null)) },
            d_2.Singleton,
            emptyList()
        )
    )
    f(remoteDataSourceFactory)
    if (e()) {
        g(remoteDataSourceFactory)
    }
    Pair(this, remoteDataSourceFactory)

    val apiServiceFactory = e_2(
        au.a_2(
            c_2.e.a(),
            ApiService::class,
            null,
            { ApiService() },
            d_2.Singleton,
            emptyList()
        )
    )
    f(apiServiceFactory)
    if (e()) {
        g(apiServiceFactory)
    }
    Pair(this, apiServiceFactory)

    // Second chain: none of its lambdas asks for a class from the DataRepository chain.
    val localRepositoryFactory = e_2(
        au.a_2(
            c_2.e.a(),
            LocalRepository::class,
            null,
            { LocalRepository(g(LocalDataSource::class, null, null)) },
            d_2.Singleton,
            emptyList()
        )
    )
    f(localRepositoryFactory)
    if (e()) {
        g(localRepositoryFactory)
    }
    Pair(this, localRepositoryFactory)

    // LocalStorage, like DataCache and ApiService, takes no constructor arguments, so its lambda
    // makes no g call.
    val localStorageFactory = e_2(
        au.a_2(
            c_2.e.a(),
            LocalStorage::class,
            null,
            { LocalStorage() },
            d_2.Singleton,
            emptyList()
        )
    )
    f(localStorageFactory)
    if (e()) {
        g(localStorageFactory)
    }
    Pair(this, localStorageFactory)

    val localDataSourceFactory = e_2(
        au.a_2(
            c_2.e.a(),
            LocalDataSource::class,
            null,
            { LocalDataSource(g(LocalStorage::class, null, null)) },
            d_2.Singleton,
            emptyList()
        )
    )
    f(localDataSourceFactory)
    if (e()) {
        g(localDataSourceFactory)
    }
    Pair(this, localDataSourceFactory)
}
