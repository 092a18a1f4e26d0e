package di7

import ju.module

// Koin module for the match screen: repository, interactor, mappers and presenter.
// Every single is indexed on the module and, when the module is created at start, prepared eagerly.
val module: du.Module = module(moduleDeclaration = {
  val module = this
  val definition0 = Pair(
    module,
    run {
      // The lambda body runs when an instance is built, not when this definition is declared, so
      // it may name types declared further down, such as MatchMapper2. Two classes named
      // MatchRepository take part here: match.MatchRepository is the key, and
      // repository.MatchRepository is its second argument. Keys use the full class, so the two
      // never collide.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = match.MatchRepository::class,
        qualifier = null,
        definition = { match.MatchRepository(g(etalon.sports.ru.api.Api::class, null, null), g(repository.MatchRepository::class, null, null), g(com.google.gson.f_2::class, null, null), g(e2.b_2::class, null, null), g(app.mapping.MatchMapper2::class, null, null), g(app.mapping.StatSeasonMapper::class, null, null), g(app.mapping4.MatchDetailMapper::class, null, null), g(app.mapping4.UserConverter::class, null, null), g(app.mapping4.TotalMatchConverter::class, null, null), g(app.mapping3.BelneMexDtoMapper::class, null, null), g(mapper4.SideMatchMapper::class, null, null), g(app.mapper2.ModelMapper::class, null, null), g(betting.mapper.BettingOddsConverter::class, null, null), g(eventmapping.TimelineEntryMapper::class, null, null), g(mapping.MatchMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      // A single-instance factory runs the lambda at most once and then hands back the cached
      // object. Because the scope is the root scope, that object lives as long as the Koin
      // application.
      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition1 = Pair(
    module,
    run {
      // Registered under the interface with no secondary types, so only a request for
      // MatchInteractor finds this definition. A request for MatchInteractorImpl itself finds
      // none. The interactor is built once, so the Date it receives at construction stays the same
      // for as long as this instance lives.
      val definition = au.BeanDefinition<app.match.MatchInteractor>(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.match.MatchInteractor::class,
        qualifier = null,
        definition = { app.match.MatchInteractorImpl(g(match.MatchRepository::class, null, null), g(app.mapping5.EventMapper::class, null, null), g(mapper.MatchMapper::class, null, null), g(app.mapper.TournamentMatchMapper::class, null, null), g(java.util.Date::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition2 = Pair(
    module,
    run {
      // mapper.MatchMapper is a separate key from mapping.MatchMapper and from
      // app.mapping.MatchMapper2. The interactor and TournamentDetailMapper both get this one.
      // With a null qualifier, a second definition of the same class in the root scope would take
      // the same key.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapper.MatchMapper::class,
        qualifier = null,
        definition = { mapper.MatchMapper(g(app.mapper.SideMapper::class, null, null), g(app.mapper.LightTournamentSeasonMapper::class, null, null), g(odds.BettingMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition3 = Pair(
    module,
    run {
      // EventMapper is used by the interactor, and through it the interactor reaches the
      // statistics package mappers.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping5.EventMapper::class,
        qualifier = null,
        definition = { app.mapping5.EventMapper(g(app.mapping5.StatisticTeamMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition4 = Pair(
    module,
    run {
      // MatchMapper2 is one shared instance for the repository and for LeagueMatchMapper, so any
      // change to its behaviour shows up on both paths.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.MatchMapper2::class,
        qualifier = null,
        definition = { app.mapping.MatchMapper2(g(app.mapping.TeamMatchMapper::class, null, null), g(mapping.TournamentMapper::class, null, null), g(mapping.BettingMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition5 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.TeamMatchMapper::class,
        qualifier = null,
        definition = { app.mapping.TeamMatchMapper(g(app.mapping.TeamFormMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition6 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.TeamFormMapper::class,
        qualifier = null,
        definition = { app.mapping.TeamFormMapper(g(app.mapping.AltNameMapper::class, null, null), g(app.mapping.NameMapper::class, null, null), g(app.mapping.FormResultMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition7 = Pair(
    module,
    run {
      // TeamFormMapper and ClubMapper share one AltNameMapper. Likewise they share the NameMapper
      // below, so a change to either one affects both team form and club mapping.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.AltNameMapper::class,
        qualifier = null,
        definition = { app.mapping.AltNameMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition8 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.NameMapper::class,
        qualifier = null,
        definition = { app.mapping.NameMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition9 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.FormResultMapper::class,
        qualifier = null,
        definition = { app.mapping.FormResultMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition10 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapping.TournamentMapper::class,
        qualifier = null,
        definition = { mapping.TournamentMapper(g(app.mapping.LeagueMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition11 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.LeagueMapper::class,
        qualifier = null,
        definition = { app.mapping.LeagueMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition12 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapping.BettingMapper::class,
        qualifier = null,
        definition = { mapping.BettingMapper(g(app.mapping.TeamEntityMapper::class, null, null), g(app.mapping.StatsMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition13 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.TeamEntityMapper::class,
        qualifier = null,
        definition = { app.mapping.TeamEntityMapper(g(mapping.ScoreMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition14 = Pair(
    module,
    run {
      // mapping.ScoreMapper and app.mapping5.ScoreMapper are separate singletons under separate
      // keys. TeamEntityMapper gets this one, and app.mapping5.StatisticTeamMapper gets the other.
      // The package written in each g call decides which one a mapper receives.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapping.ScoreMapper::class,
        qualifier = null,
        definition = { mapping.ScoreMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition15 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.StatsMapper::class,
        qualifier = null,
        definition = { app.mapping.StatsMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition16 = Pair(
    module,
    run {
      // StatSeasonMapper resolves mapping.StatisticTeamMapper, not the statistics one used by
      // EventMapper.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.StatSeasonMapper::class,
        qualifier = null,
        definition = { app.mapping.StatSeasonMapper(g(mapping.StatisticTeamMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition17 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapping.StatisticTeamMapper::class,
        qualifier = null,
        definition = { mapping.StatisticTeamMapper(g(app.mapping.CompetitionMapper::class, null, null), g(app.mapping.ClubMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition18 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.CompetitionMapper::class,
        qualifier = null,
        definition = { app.mapping.CompetitionMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition19 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping.ClubMapper::class,
        qualifier = null,
        definition = { app.mapping.ClubMapper(g(app.mapping.AltNameMapper::class, null, null), g(app.mapping.NameMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition20 = Pair(
    module,
    run {
      // app.mapping5.StatisticTeamMapper feeds EventMapper, while mapping.StatisticTeamMapper feeds
      // StatSeasonMapper. They are distinct keys, so changing the package in either g call hands
      // that mapper the other class.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping5.StatisticTeamMapper::class,
        qualifier = null,
        definition = { app.mapping5.StatisticTeamMapper(g(app.mapping5.StatisticMapper::class, null, null), g(app.mapping5.ScoreMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition21 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping5.StatisticMapper::class,
        qualifier = null,
        definition = { app.mapping5.StatisticMapper(g(app.mapper.LogoMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition22 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapper.LogoMapper::class,
        qualifier = null,
        definition = { app.mapper.LogoMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition23 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapping5.ScoreMapper::class,
        qualifier = null,
        definition = { app.mapping5.ScoreMapper() },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition24 = Pair(
    module,
    run {
      // The interactor reaches TournamentDetailMapper only through this mapper, so both end up
      // sharing mapper.MatchMapper.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.mapper.TournamentMatchMapper::class,
        qualifier = null,
        definition = { app.mapper.TournamentMatchMapper(g(mapper.TournamentDetailMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition25 = Pair(
    module,
    run {
      // TournamentDetailMapper receives the same mapper.MatchMapper instance that the interactor
      // receives.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapper.TournamentDetailMapper::class,
        qualifier = null,
        definition = { mapper.TournamentDetailMapper(g(mapper.TournamentMapper::class, null, null), g(mapper.MatchMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition26 = Pair(
    module,
    run {
      // Kind Factory runs the lambda again on every request and returns a new presenter each time.
      // All those presenters still receive the same MatchInteractor instance, because the
      // interactor is a root-scope single.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = app.match.MatchPresenter::class,
        qualifier = null,
        definition = { parameterList ->
          // the view is the first parameter passed when the presenter is requested
          val view: app.match.ContentView = parameterList.b(0, app.match.ContentView::class)
          app.match.MatchPresenter(g(app.match.MatchInteractor::class, null, null), g(ads2.AdSource::class, null, null), view)
        },
        kind = au.Kind.Factory,
        secondaryTypes = emptyList(),
      )

      // Unlike every single here, this factory is never passed to module.g, so no presenter is
      // built before someone asks for one. It could not be built ahead anyway, because its lambda
      // needs the view that arrives with the request.
      val factory = bu.FactoryInstanceFactory(definition)
      // Called before the factory is returned, like every single above, so the presenter
      // definition is part of the module before any request can reach it.
      module.f(factory)
      factory
    }
  )
  val definition27 = Pair(
    module,
    run {
      // TimelineEntryMapper is resolved by the repository, and its chain continues through
      // MatchEventMapper.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = eventmapping.TimelineEntryMapper::class,
        qualifier = null,
        definition = { eventmapping.TimelineEntryMapper(g(eventmapping.MatchEventMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition28 = Pair(
    module,
    run {
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = eventmapping.MatchEventMapper::class,
        qualifier = null,
        definition = { eventmapping.MatchEventMapper(g(app.mapping4.TeamInfoMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition29 = Pair(
    module,
    run {
      // This mapping.MatchMapper is resolved here only by the repository in the first definition.
      // Nothing in the chain below it, through LeagueMatchMapper, MatchMapper2 and
      // TeamMatchMapper, depends back on it. Constructor injection can only finish while this
      // graph stays free of cycles.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapping.MatchMapper::class,
        qualifier = null,
        definition = { mapping.MatchMapper(g(mapping.LeagueMatchMapper::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
  val definition30 = Pair(
    module,
    run {
      // LeagueMatchMapper gets the same MatchMapper2 instance the repository gets, and the same
      // LeagueMapper that TournamentMapper gets.
      val definition = au.BeanDefinition(
        scopeQualifier = gu.ScopeRegistry.rootScopeQualifier,
        primaryType = mapping.LeagueMatchMapper::class,
        qualifier = null,
        definition = { mapping.LeagueMatchMapper(g(app.mapping.LeagueMapper::class, null, null), g(app.mapping.MatchMapper2::class, null, null)) },
        kind = au.Kind.Singleton,
        secondaryTypes = emptyList(),
      )

      val factory = bu.SingleInstanceFactory(definition)
      module.f(factory)
      if (module.e()) {
        module.g(factory)
      }
      factory
    }
  )
})
