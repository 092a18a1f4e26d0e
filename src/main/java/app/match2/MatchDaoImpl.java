/*
 * Persists match data in SQLite through Room and reads it back as RxJava Singles. Four
 * insert-or-replace adapters flatten nested match objects into prefixed columns of match_table,
 * statistic_match_table, summary_match_table and lineup_match_table, writing SQL NULL for absent
 * parts and JSON text for lists. A fifth adapter rewrites only the betting-odds JSON of a summary
 * row. Each write method wraps its adapter call in a transaction, while each read method binds its
 * arguments at once but runs the query only when the returned Single is subscribed, rebuilding
 * nested objects from the same columns. Both directions share the lazily cached type converters
 * and the two MatchStatus string mappings, so any change to a column order, converter or enum
 * constant must be made on the write and read sides together.
 */
package app.match2;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.chat.json2.ChatListSerializer;
import app.model3.BookmakerOddsEntity;
import app.json2.EventListJson;
import app.json2.IncidentListJson;
import app.json2.LineupListJson;
import app.json2.MatchListJson;
import app.json2.ParticipantListJson;
import app.json2.PlayerListJson;
import app.json2.ScoreListJson;
import app.json2.SeasonListJson;
import app.json2.TournamentListJson;
import app.json2.UserListJson;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import app.lineup.LineupFormationEntity;
import app.lineup.LineupMatchEntity;
import app.lineup.LineupSideEntity;
import app.lineup.LineupTeamEntity;
import app.sports.entity.ImageUrl;
import app.sports.entity.LastFiveEntity;
import app.sports.entity.LightTournamentSeasonEntity;
import app.sports.entity.MatchEntity;
import app.sports.entity.SideEntity;
import app.sports.entity.TeamEntity;
import app.sports.entity.TournamentEntity;
import matchstatus.MatchStatus;
import androidx.room.RxRoom;
import app.sports.entity.EventEntity;
import app.sports.entity.ScoreEntity;
import app.sports.entity.StatisticEntity;
import app.sports.entity.StatisticTeamEntity;
import sports.model.HeadToHeadLastMatches;
import sports.model.RefereeEntity;
import sports.model.Season;
import sports.model.SummaryChatMessageEntity;
import sports.model.SummaryMatchDataEntity;
import sports.model.SummaryMatchEntity;
import sports.model.SummarySideTeamEntity;
import sports.model.SummaryStatisticSeasonEntity;
import sports.model.SummaryStatisticTeamEntity;
import sports.model.SummaryTeamEntity;
import sports.model.SummaryVersusStatEntity;
import sports.model.TotalStat;
import sports.model.TournamentRoundEntity;
import sports.model.Venue;
import belnemex.OtherBelneMexEntity;

/**
 * Implements MatchRepository over the RoomDatabase given to the constructor. An instance holds the
 * statement adapters built in the constructor and the converter caches filled on first use, and
 * every call on that instance reuses them instead of building new ones.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchDaoImpl implements MatchRepository {

  // The database every adapter, query and converter lookup goes through. The transactions that the
  // write methods begin on it cover the adapter call made inside them, and the read queries run
  // against it when their Singles are subscribed.
  private final RoomDatabase database;

  // Writes a MatchEntity as one 23-column row of match_table. saveMatches uses it, and
  // getPreviousMatchList, getMatchesByIds, getCurrentMatch and getNextMatchList decode the same
  // columns back into MatchEntity objects.
  private final EntityInsertionAdapter<MatchEntity> matchInsertAdapter;

  // Writes an EventEntity as one 25-column row of statistic_match_table, holding team images and
  // nine statistics per side. saveBettingOdds uses it, and getMatchBettingOdds reads the row back
  // by id.
  private final EntityInsertionAdapter<EventEntity> statisticMatchInsertAdapter;

  // Writes a SummaryMatchDataEntity as one 42-column row of summary_match_table. updateLiveState
  // uses it, and getMatchDetails decodes the row back.
  private final EntityInsertionAdapter<SummaryMatchDataEntity> summaryMatchInsertAdapter;

  // Writes a LineupMatchEntity as one 14-column row of lineup_match_table. updateMatchEvents uses
  // it.
  private final EntityInsertionAdapter<LineupMatchEntity> lineupMatchInsertAdapter;

  // Rewrites only the id and statistic_bettingOdds columns of an existing summary_match_table row,
  // picked by id. updateBettingOdds uses it, and the other forty columns of that row keep their
  // stored values.
  private final EntityDeletionOrUpdateAdapter<BettingOddsEntityUpdate> summaryMatchUpdateAdapter;

  // Holds a statement that deletes every row of statistic_season_table. Its SQL has no
  // placeholders, so nothing needs binding before it runs.
  private final SharedSQLiteStatement deleteStatisticSeasonStatement;

  // Holds a statement that deletes every row of match_table, the table saveMatches fills.
  private final SharedSQLiteStatement deleteMatchStatement;

  // Cached ScoreListJson instance, filled on first use by getFormationConverter. It turns
  // formation position-line lists of lineup rows into JSON.
  private  ScoreListJson formationConverter;

  // Cached IncidentListJson instance, filled by getTeamTypeConverter. It turns the home and away
  // lineup lists of lineup rows into JSON.
  private  IncidentListJson teamTypeConverter;

  // Cached EventListJson instance, filled by getChatMessageConverter. It converts the chatMessages
  // column of summary rows both ways.
  private  EventListJson chatMessageConverter;

  // Cached ChatListSerializer instance, filled by getBettingOddConverter. Every betting-odds
  // column, in match_table, summary_match_table and the odds update, goes through it, so all three
  // hold one JSON format.
  private  ChatListSerializer bettingOddConverter;

  // Cached LineupListJson instance, filled by getMatchesConverter. It converts the head-to-head
  // match list kept in the statistic_totalStat_matches column.
  private  LineupListJson matchesConverter;

  // Cached PlayerListJson instance, filled by getBelneMexConverter. It converts the
  // statistic_belneMexList column.
  private  PlayerListJson belneMexConverter;

  // Cached ParticipantListJson instance, filled by getEventConverter. It serves both
  // statistic_events of summary rows and eventList of lineup rows, so those two columns share one
  // JSON format.
  private  ParticipantListJson eventConverter;

  // Cached TournamentListJson instance, filled by getRefereeConverter. It converts the
  // statistic_referees column.
  private  TournamentListJson refereeConverter;

  // Cached SeasonListJson instance, filled by getSeasonConverter. It converts the statisticSeason
  // column of summary rows.
  private  SeasonListJson seasonConverter;

  // Cached MatchListJson instance, filled by getLastFiveConverter. Every lastFiveList column goes
  // through it, for home and away teams in both match_table and summary_match_table.
  private  MatchListJson lastFiveConverter;

  // Builds the adapters and runs no SQL. Each createQuery text is compiled when its statement is
  // first needed. Each bind method runs once per entity at write time, which is also when the
  // converter getters first reach the database.
  public MatchDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // Placeholder positions in the bind method follow the INSERT column order exactly: id 1,
    // status 2, currentMinute 3, scheduledAt 4, bettingOddList 5, home side 6 to 12, away side 13
    // to 19, season 20 to 23.
    this.matchInsertAdapter = new EntityInsertionAdapter<MatchEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that clashes with a stored row on a unique or primary key
        // deletes the stored row first. A saved match therefore overwrites every column of the old
        // one and does not merge with it.
        return "INSERT OR REPLACE INTO `match_table` (`id`,`status`,`currentMinute`,`scheduledAt`,`bettingOddList`,`home_score`,`home_penaltyScore`,`home_team_id`,`home_team_name`,`home_team_lastFiveList`,`home_team_logo_main`,`home_team_kit_main`,`away_score`,`away_penaltyScore`,`away_team_id`,`away_team_name`,`away_team_lastFiveList`,`away_team_logo_main`,`away_team_kit_main`,`season_id`,`season_name`,`season_tournament_name`,`season_tournament_countryFlag`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MatchEntity value) {
        // Every index from 1 to 23 is bound on every path through this method. A list insert
        // rebinds the same compiled statement for each item, so an index left unbound would keep
        // the previous item's value.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getStatus() == null) {
          statement.bindNull(2);
        } else {
          // Status is stored as the name of its constant. __MatchStatus_stringToEnum must map the
          // same names back, so a new MatchStatus constant has to be added to both switches, or
          // writing it throws.
          statement.bindString(2, __MatchStatus_enumToString(value.getStatus()));
        }
        if (value.getCurrentMinute() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCurrentMinute());
        }
        // scheduledAt is a primitive long, so it is always written as a number and never as NULL.
        // The readers rely on this when they read it with getLong.
        statement.bindLong(4, value.getScheduledAt());
        // The odds list becomes JSON text through the shared ChatListSerializer instance. When the
        // converter yields null, the column is stored as SQL NULL.
        final String _tmp = getBettingOddConverter().toJson(value.getBettingOddList());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // A present home side always writes its score and penalty score as numbers, even zero.
        // Round trip: a side with score 2, penalty score 0 and a null team writes 2 and 0 into
        // columns 6 and 7 and NULL into 8 to 12. Reading it back builds a SideEntity with score 2
        // and a null team.
        final SideEntity _tmpHome = value.getHome();
        if (_tmpHome != null) {
          statement.bindLong(6, _tmpHome.getScore());
          statement.bindLong(7, _tmpHome.getPenaltyScore());
          final TeamEntity _tmpHome_team = _tmpHome.getTeam();
          if (_tmpHome_team != null) {
            if (_tmpHome_team.getId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, _tmpHome_team.getId());
            }
            if (_tmpHome_team.getName() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpHome_team.getName());
            }
            // The team's last-five list is stored as JSON in column 10 through
            // getLastFiveConverter, or as NULL when the converter yields null.
            final String _tmp_1 = getLastFiveConverter().toJson(_tmpHome_team.getLastFiveList());
            if (_tmp_1 == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmp_1);
            }
            // Only the logo URL is stored. A missing ImageUrl and an ImageUrl whose URL is null
            // both become NULL, and the readers rebuild a null ImageUrl in either case.
            final ImageUrl _tmplogo = _tmpHome_team.getLogo();
            if (_tmplogo != null) {
              if (_tmplogo.getUrl() == null) {
                statement.bindNull(11);
              } else {
                statement.bindString(11, _tmplogo.getUrl());
              }
            } else {
              statement.bindNull(11);
            }
            // The kit image follows the same rule as the logo, in column 12.
            final ImageUrl _tmpkit = _tmpHome_team.getKit();
            if (_tmpkit != null) {
              if (_tmpkit.getUrl() == null) {
                statement.bindNull(12);
              } else {
                statement.bindString(12, _tmpkit.getUrl());
              }
            } else {
              statement.bindNull(12);
            }
          } else {
            // A side without a team writes NULL into all five team columns, 8 to 12, which the
            // readers turn back into a null team inside a present side.
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
        } else {
          // A missing home side writes NULL into all seven home columns, 6 to 12. The readers
          // build home only when at least one of those columns is non-null, so it comes back as
          // null.
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
        }
        // The away side repeats the home layout seven positions later: score 13, penalty 14, team
        // id 15, name 16, last-five JSON 17, logo 18, kit 19.
        final SideEntity _tmpAway = value.getAway();
        if (_tmpAway != null) {
          statement.bindLong(13, _tmpAway.getScore());
          statement.bindLong(14, _tmpAway.getPenaltyScore());
          final TeamEntity _tmpAway_team = _tmpAway.getTeam();
          if (_tmpAway_team != null) {
            if (_tmpAway_team.getId() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpAway_team.getId());
            }
            if (_tmpAway_team.getName() == null) {
              statement.bindNull(16);
            } else {
              statement.bindString(16, _tmpAway_team.getName());
            }
            // Away last-five lists use the same MatchListJson instance as home, so both columns
            // share one JSON format.
            final String _tmp_2 = getLastFiveConverter().toJson(_tmpAway_team.getLastFiveList());
            if (_tmp_2 == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _tmp_2);
            }
            final ImageUrl _tmplogo_1 = _tmpAway_team.getLogo();
            if (_tmplogo_1 != null) {
              if (_tmplogo_1.getUrl() == null) {
                statement.bindNull(18);
              } else {
                statement.bindString(18, _tmplogo_1.getUrl());
              }
            } else {
              statement.bindNull(18);
            }
            final ImageUrl _tmpkit_1 = _tmpAway_team.getKit();
            if (_tmpkit_1 != null) {
              if (_tmpkit_1.getUrl() == null) {
                statement.bindNull(19);
              } else {
                statement.bindString(19, _tmpkit_1.getUrl());
              }
            } else {
              statement.bindNull(19);
            }
          } else {
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
          }
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // The season keeps its id and name and, from its tournament, only the name and country
        // flag. Other tournament fields are not kept in match_table and come back absent.
        final LightTournamentSeasonEntity _tmpSeason = value.getTournamentSeason();
        if (_tmpSeason != null) {
          if (_tmpSeason.getId() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmpSeason.getId());
          }
          if (_tmpSeason.getName() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpSeason.getName());
          }
          // A season whose tournament is null still stores id and name, and only columns 22 and 23
          // become NULL.
          final TournamentEntity _tmpSeason_tournament = _tmpSeason.getTournament();
          if (_tmpSeason_tournament != null) {
            if (_tmpSeason_tournament.getName() == null) {
              statement.bindNull(22);
            } else {
              statement.bindString(22, _tmpSeason_tournament.getName());
            }
            if (_tmpSeason_tournament.getCountryFlag() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, _tmpSeason_tournament.getCountryFlag());
            }
          } else {
            statement.bindNull(22);
            statement.bindNull(23);
          }
        } else {
          // A missing season writes NULL into all four season columns, and the readers return a
          // null season for it.
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    // Placeholder layout: id 1; home team id, logo and kit 2 to 4 and home statistics 5 to 13;
    // away team 14 to 16 and away statistics 17 to 25.
    this.statisticMatchInsertAdapter = new EntityInsertionAdapter<EventEntity>(__db) {
      @Override
      public String createQuery() {
        // As with match_table, a row that clashes on a unique or primary key is replaced whole, so
        // saving statistics again drops the earlier statistics row.
        return "INSERT OR REPLACE INTO `statistic_match_table` (`id`,`home_team_id`,`home_team_logo_main`,`home_team_kit_main`,`home_stat_offsides`,`home_stat_shotsOnTarget`,`home_stat_shotsOffTarget`,`home_stat_cornerKicks`,`home_stat_fouls`,`home_stat_yellowCards`,`home_stat_redCards`,`home_stat_penaltiesMissed`,`home_stat_ballPossession`,`away_team_id`,`away_team_logo_main`,`away_team_kit_main`,`away_stat_offsides`,`away_stat_shotsOnTarget`,`away_stat_shotsOffTarget`,`away_stat_cornerKicks`,`away_stat_fouls`,`away_stat_yellowCards`,`away_stat_redCards`,`away_stat_penaltiesMissed`,`away_stat_ballPossession`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EventEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // The home StatisticTeamEntity splits into a team part and a statistics part. Each is
        // written or nulled on its own, so one can be present without the other and the reader
        // keeps that split.
        final StatisticTeamEntity _tmpHome = value.getTeamHome();
        if (_tmpHome != null) {
          final StatisticEntity _tmphome_team = _tmpHome.getTeam();
          if (_tmphome_team != null) {
            if (_tmphome_team.getId() == null) {
              statement.bindNull(2);
            } else {
              statement.bindString(2, _tmphome_team.getId());
            }
            final ImageUrl _tmplogo = _tmphome_team.getLogo();
            if (_tmplogo != null) {
              if (_tmplogo.getUrl() == null) {
                statement.bindNull(3);
              } else {
                statement.bindString(3, _tmplogo.getUrl());
              }
            } else {
              statement.bindNull(3);
            }
            final ImageUrl _tmpkit = _tmphome_team.getKit();
            if (_tmpkit != null) {
              if (_tmpkit.getUrl() == null) {
                statement.bindNull(4);
              } else {
                statement.bindString(4, _tmpkit.getUrl());
              }
            } else {
              statement.bindNull(4);
            }
          } else {
            statement.bindNull(2);
            statement.bindNull(3);
            statement.bindNull(4);
          }
          // The nine statistics are primitives, so a present stat object always writes numbers,
          // zero included.
          final ScoreEntity _tmphome_stat = _tmpHome.getStat();
          if (_tmphome_stat != null) {
            // Getters map to columns in this order: getOffside, getShot, getShotOutField,
            // getCornerKick, getFall, getYellowCard, getRedCard, getPenaltyLost, getPossession.
            // getMatchBettingOdds passes the columns to ScoreEntity's constructor in the same
            // order, so reordering either side swaps values.
            statement.bindLong(5, _tmphome_stat.getOffside());
            statement.bindLong(6, _tmphome_stat.getShot());
            statement.bindLong(7, _tmphome_stat.getShotOutField());
            statement.bindLong(8, _tmphome_stat.getCornerKick());
            statement.bindLong(9, _tmphome_stat.getFall());
            statement.bindLong(10, _tmphome_stat.getYellowCard());
            statement.bindLong(11, _tmphome_stat.getRedCard());
            statement.bindLong(12, _tmphome_stat.getPenaltyLost());
            statement.bindLong(13, _tmphome_stat.getPossession());
          } else {
            // A missing home stat object writes NULL into all nine statistic columns, 5 to 13.
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
            statement.bindNull(13);
          }
        } else {
          // A missing home side nulls all twelve home columns, 2 to 13, so the reader returns a
          // null home side.
          statement.bindNull(2);
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
        }
        // The away side mirrors home with every index twelve higher: team 14 to 16, statistics 17
        // to 25.
        final StatisticTeamEntity _tmpAway = value.getTeamAway();
        if (_tmpAway != null) {
          final StatisticEntity _tmpaway_team = _tmpAway.getTeam();
          if (_tmpaway_team != null) {
            if (_tmpaway_team.getId() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpaway_team.getId());
            }
            final ImageUrl _tmplogo_1 = _tmpaway_team.getLogo();
            if (_tmplogo_1 != null) {
              if (_tmplogo_1.getUrl() == null) {
                statement.bindNull(15);
              } else {
                statement.bindString(15, _tmplogo_1.getUrl());
              }
            } else {
              statement.bindNull(15);
            }
            final ImageUrl _tmpkit_1 = _tmpaway_team.getKit();
            if (_tmpkit_1 != null) {
              if (_tmpkit_1.getUrl() == null) {
                statement.bindNull(16);
              } else {
                statement.bindString(16, _tmpkit_1.getUrl());
              }
            } else {
              statement.bindNull(16);
            }
          } else {
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
          }
          final ScoreEntity _tmpaway_stat = _tmpAway.getStat();
          if (_tmpaway_stat != null) {
            // Away statistics use the same getter-to-column order as home, so the reader's
            // ScoreEntity constructor order applies to both sides.
            statement.bindLong(17, _tmpaway_stat.getOffside());
            statement.bindLong(18, _tmpaway_stat.getShot());
            statement.bindLong(19, _tmpaway_stat.getShotOutField());
            statement.bindLong(20, _tmpaway_stat.getCornerKick());
            statement.bindLong(21, _tmpaway_stat.getFall());
            statement.bindLong(22, _tmpaway_stat.getYellowCard());
            statement.bindLong(23, _tmpaway_stat.getRedCard());
            statement.bindLong(24, _tmpaway_stat.getPenaltyLost());
            statement.bindLong(25, _tmpaway_stat.getPossession());
          } else {
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
          }
        } else {
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
        }
      }
    };
    // Layout: id 1, chat JSON 2, season-statistics JSON 3, then the nested statistic match in 4 to
    // 42. A null statistic match still stores the id and both JSON lists.
    this.summaryMatchInsertAdapter = new EntityInsertionAdapter<SummaryMatchDataEntity>(__db) {
      @Override
      public String createQuery() {
        // Like the other inserts, a clashing row is replaced whole, so a live-state update
        // rewrites all 42 columns, odds included.
        return "INSERT OR REPLACE INTO `summary_match_table` (`id`,`chatMessages`,`statisticSeason`,`statistic_id`,`statistic_status`,`statistic_currentMinute`,`statistic_referees`,`statistic_scheduledAt`,`statistic_events`,`statistic_belneMexList`,`statistic_bettingOdds`,`statistic_venue_name`,`statistic_season_tournament_id`,`statistic_season_tournament_name`,`statistic_totalStat_stat_matches`,`statistic_totalStat_stat_win`,`statistic_totalStat_stat_draw`,`statistic_totalStat_stat_loss`,`statistic_totalStat_matches`,`statistic_home_score`,`statistic_home_penaltyScore`,`statistic_home_team_id`,`statistic_home_team_name`,`statistic_home_team_lastFiveList`,`statistic_home_team_type`,`statistic_home_team_logo_main`,`statistic_home_team_kit_main`,`statistic_home_stat_shotsOnTarget`,`statistic_home_stat_shotsOffTarget`,`statistic_home_stat_ballPossession`,`statistic_away_score`,`statistic_away_penaltyScore`,`statistic_away_team_id`,`statistic_away_team_name`,`statistic_away_team_lastFiveList`,`statistic_away_team_type`,`statistic_away_team_logo_main`,`statistic_away_team_kit_main`,`statistic_away_stat_shotsOnTarget`,`statistic_away_stat_shotsOffTarget`,`statistic_away_stat_ballPossession`,`statistic_tournament_round_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SummaryMatchDataEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // Chat messages become JSON through getChatMessageConverter, and a null result stores
        // NULL.
        final String _tmp = getChatMessageConverter().toJson(value.getChatMessages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // The season statistics list becomes JSON through getSeasonConverter in column 3, outside
        // the nested statistic match, so it is kept even when that match is null.
        final String _tmp_1 = getSeasonConverter().toJson(value.getStatisticSeason());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final SummaryMatchEntity _tmpStatisticMatch = value.getStatisticMatch();
        if (_tmpStatisticMatch != null) {
          if (_tmpStatisticMatch.getId() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _tmpStatisticMatch.getId());
          }
          if (_tmpStatisticMatch.getStatus() == null) {
            statement.bindNull(5);
          } else {
            // This is the same status name mapping as match_table, so both tables hold identical
            // status strings.
            statement.bindString(5, __MatchStatus_enumToString(_tmpStatisticMatch.getStatus()));
          }
          if (_tmpStatisticMatch.getCurrentMinute() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmpStatisticMatch.getCurrentMinute());
          }
          // Referees, events, the belneMex list and betting odds each go to their own JSON column,
          // 7, 9, 10 and 11, through four different converters. The odds share ChatListSerializer
          // with match_table.
          final String _tmp_2 = getRefereeConverter().toJson(_tmpStatisticMatch.getReferees());
          if (_tmp_2 == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp_2);
          }
          // The scheduled time is bound as a number whenever the statistic match exists, even if
          // every other field of it is null.
          statement.bindLong(8, _tmpStatisticMatch.getScheduledAt());
          final String _tmp_3 = getEventConverter().toJson(_tmpStatisticMatch.getEvents());
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_3);
          }
          final String _tmp_4 = getBelneMexConverter().toJson(_tmpStatisticMatch.getBelneMexList());
          if (_tmp_4 == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp_4);
          }
          final String _tmp_5 = getBettingOddConverter().toJson(_tmpStatisticMatch.getBettingOdds());
          if (_tmp_5 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_5);
          }
          // Only the venue name is stored, so a venue with a null name reads back as a null Venue.
          final Venue _tmpVenue = _tmpStatisticMatch.getVenue();
          if (_tmpVenue != null) {
            if (_tmpVenue.getName() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpVenue.getName());
            }
          } else {
            statement.bindNull(12);
          }
          // Season contributes only its tournament's id and name. A Season without a tournament
          // writes NULL into 13 and 14 and reads back as null, not as an empty Season.
          final Season _tmpSeason = _tmpStatisticMatch.getSeason();
          if (_tmpSeason != null) {
            final sports.model.TournamentEntity _tmpSeason_tournament = _tmpSeason.getTournament();
            if (_tmpSeason_tournament != null) {
              if (_tmpSeason_tournament.getId() == null) {
                statement.bindNull(13);
              } else {
                statement.bindString(13, _tmpSeason_tournament.getId());
              }
              if (_tmpSeason_tournament.getName() == null) {
                statement.bindNull(14);
              } else {
                statement.bindString(14, _tmpSeason_tournament.getName());
              }
            } else {
              statement.bindNull(13);
              statement.bindNull(14);
            }
          } else {
            statement.bindNull(13);
            statement.bindNull(14);
          }
          // The versus statistics keep only their total block: matches, win, draw and loss in 15
          // to 18. A TotalStat whose total is null reads back as null.
          final TotalStat _tmpTotalStat = _tmpStatisticMatch.getVersus();
          if (_tmpTotalStat != null) {
            final SummaryVersusStatEntity _tmpTotalStat_stat = _tmpTotalStat.getTotal();
            if (_tmpTotalStat_stat != null) {
              statement.bindLong(15, _tmpTotalStat_stat.getMatches());
              statement.bindLong(16, _tmpTotalStat_stat.getWin());
              statement.bindLong(17, _tmpTotalStat_stat.getDraw());
              statement.bindLong(18, _tmpTotalStat_stat.getLoss());
            } else {
              statement.bindNull(15);
              statement.bindNull(16);
              statement.bindNull(17);
              statement.bindNull(18);
            }
          } else {
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
          }
          // Column 19, named statistic_totalStat_matches, holds the JSON of the head-to-head match
          // list from getLastMatches, not a count. getMatchDetails reads that same column back
          // into HeadToHeadLastMatches.
          final HeadToHeadLastMatches _tmpHeadToHeadLastMatches = _tmpStatisticMatch.getLastMatches();
          if (_tmpHeadToHeadLastMatches != null) {
            final String _tmp_6 = getMatchesConverter().toJson(_tmpHeadToHeadLastMatches.getMatches());
            if (_tmp_6 == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmp_6);
            }
          } else {
            statement.bindNull(19);
          }
          // Home side layout: score 20, penalty 21, team id 22, name 23, last-five JSON 24, type
          // 25, logo 26, kit 27, then shots on target 28, shots off target 29 and possession 30.
          final SummarySideTeamEntity _tmpHome = _tmpStatisticMatch.getHome();
          if (_tmpHome != null) {
            statement.bindLong(20, _tmpHome.getScore());
            statement.bindLong(21, _tmpHome.getPenaltyScore());
            final SummaryTeamEntity _tmpHome_team = _tmpHome.getTeam();
            if (_tmpHome_team != null) {
              if (_tmpHome_team.getId() == null) {
                statement.bindNull(22);
              } else {
                statement.bindString(22, _tmpHome_team.getId());
              }
              if (_tmpHome_team.getName() == null) {
                statement.bindNull(23);
              } else {
                statement.bindString(23, _tmpHome_team.getName());
              }
              final String _tmp_7 = getLastFiveConverter().toJson(_tmpHome_team.getLastFiveList());
              if (_tmp_7 == null) {
                statement.bindNull(24);
              } else {
                statement.bindString(24, _tmp_7);
              }
              // Team type is plain text and exists only in this table and the lineup table, not in
              // match_table.
              if (_tmpHome_team.getType() == null) {
                statement.bindNull(25);
              } else {
                statement.bindString(25, _tmpHome_team.getType());
              }
              final ImageUrl _tmplogo = _tmpHome_team.getLogo();
              if (_tmplogo != null) {
                if (_tmplogo.getUrl() == null) {
                  statement.bindNull(26);
                } else {
                  statement.bindString(26, _tmplogo.getUrl());
                }
              } else {
                statement.bindNull(26);
              }
              final ImageUrl _tmpkit = _tmpHome_team.getKit();
              if (_tmpkit != null) {
                if (_tmpkit.getUrl() == null) {
                  statement.bindNull(27);
                } else {
                  statement.bindString(27, _tmpkit.getUrl());
                }
              } else {
                statement.bindNull(27);
              }
            } else {
              statement.bindNull(22);
              statement.bindNull(23);
              statement.bindNull(24);
              statement.bindNull(25);
              statement.bindNull(26);
              statement.bindNull(27);
            }
            // Only three statistics are kept for a summary side, unlike the nine in
            // statistic_match_table.
            final SummaryStatisticTeamEntity _tmpHome_stat = _tmpHome.getStat();
            if (_tmpHome_stat != null) {
              statement.bindLong(28, _tmpHome_stat.getShotsOnTarget());
              statement.bindLong(29, _tmpHome_stat.getShotsOffTarget());
              statement.bindLong(30, _tmpHome_stat.getBallPossession());
            } else {
              statement.bindNull(28);
              statement.bindNull(29);
              statement.bindNull(30);
            }
          } else {
            // A missing home side nulls all eleven home columns, 20 to 30.
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
          }
          // The away side uses the same layout eleven positions later, 31 to 41.
          final SummarySideTeamEntity _tmpAway = _tmpStatisticMatch.getAway();
          if (_tmpAway != null) {
            statement.bindLong(31, _tmpAway.getScore());
            statement.bindLong(32, _tmpAway.getPenaltyScore());
            final SummaryTeamEntity _tmpAway_team = _tmpAway.getTeam();
            if (_tmpAway_team != null) {
              if (_tmpAway_team.getId() == null) {
                statement.bindNull(33);
              } else {
                statement.bindString(33, _tmpAway_team.getId());
              }
              if (_tmpAway_team.getName() == null) {
                statement.bindNull(34);
              } else {
                statement.bindString(34, _tmpAway_team.getName());
              }
              final String _tmp_8 = getLastFiveConverter().toJson(_tmpAway_team.getLastFiveList());
              if (_tmp_8 == null) {
                statement.bindNull(35);
              } else {
                statement.bindString(35, _tmp_8);
              }
              if (_tmpAway_team.getType() == null) {
                statement.bindNull(36);
              } else {
                statement.bindString(36, _tmpAway_team.getType());
              }
              final ImageUrl _tmplogo_1 = _tmpAway_team.getLogo();
              if (_tmplogo_1 != null) {
                if (_tmplogo_1.getUrl() == null) {
                  statement.bindNull(37);
                } else {
                  statement.bindString(37, _tmplogo_1.getUrl());
                }
              } else {
                statement.bindNull(37);
              }
              final ImageUrl _tmpkit_1 = _tmpAway_team.getKit();
              if (_tmpkit_1 != null) {
                if (_tmpkit_1.getUrl() == null) {
                  statement.bindNull(38);
                } else {
                  statement.bindString(38, _tmpkit_1.getUrl());
                }
              } else {
                statement.bindNull(38);
              }
            } else {
              statement.bindNull(33);
              statement.bindNull(34);
              statement.bindNull(35);
              statement.bindNull(36);
              statement.bindNull(37);
              statement.bindNull(38);
            }
            final SummaryStatisticTeamEntity _tmpAway_stat = _tmpAway.getStat();
            if (_tmpAway_stat != null) {
              statement.bindLong(39, _tmpAway_stat.getShotsOnTarget());
              statement.bindLong(40, _tmpAway_stat.getShotsOffTarget());
              statement.bindLong(41, _tmpAway_stat.getBallPossession());
            } else {
              statement.bindNull(39);
              statement.bindNull(40);
              statement.bindNull(41);
            }
          } else {
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
          }
          // Only the round number is kept from the tournament round, in the last column. A present
          // round always writes a number, zero included.
          final TournamentRoundEntity _tmpTournamentRound = _tmpStatisticMatch.getTournamentRound();
          if (_tmpTournamentRound != null) {
            statement.bindLong(42, _tmpTournamentRound.getNumber());
          } else {
            statement.bindNull(42);
          }
        } else {
          // A null statistic match nulls all 39 columns from 4 to 42. getMatchDetails then finds
          // every one of them NULL and leaves the statistic match null.
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
          statement.bindNull(41);
          statement.bindNull(42);
        }
      }
    };
    // Layout: id 1, event-list JSON 2, home side 3 to 8 and away side 9 to 14. Each side holds
    // lineup JSON, team id, name, type, formation code and formation position-line JSON.
    this.lineupMatchInsertAdapter = new EntityInsertionAdapter<LineupMatchEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE replaces a clashing lineup row whole, so events and both sides are always
        // written together.
        return "INSERT OR REPLACE INTO `lineup_match_table` (`id`,`eventList`,`home_lineupList`,`home_team_id`,`home_team_name`,`home_team_type`,`home_formation_code`,`home_formation_positionLineList`,`away_lineupList`,`away_team_id`,`away_team_name`,`away_team_type`,`away_formation_code`,`away_formation_positionLineList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LineupMatchEntity value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // The event list uses getEventConverter, the same ParticipantListJson instance that writes
        // statistic_events in summary rows.
        final String _tmp = getEventConverter().toJson(value.getEventList());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final LineupSideEntity _tmpHome = value.getHome();
        if (_tmpHome != null) {
          // The side's lineup list is serialized by getTeamTypeConverter before the team fields.
          // It is stored even when the team itself is null.
          final String _tmp_1 = getTeamTypeConverter().toJson(_tmpHome.getLineupList());
          if (_tmp_1 == null) {
            statement.bindNull(3);
          } else {
            statement.bindString(3, _tmp_1);
          }
          // A side without a team nulls only the three team columns, 4 to 6, and keeps its lineup
          // and formation.
          final LineupTeamEntity _tmpHome_team = _tmpHome.getTeam();
          if (_tmpHome_team != null) {
            if (_tmpHome_team.getId() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmpHome_team.getId());
            }
            if (_tmpHome_team.getName() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmpHome_team.getName());
            }
            if (_tmpHome_team.getType() == null) {
              statement.bindNull(6);
            } else {
              statement.bindString(6, _tmpHome_team.getType());
            }
          } else {
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
          }
          // The formation keeps its code as text and its position lines as JSON from
          // getFormationConverter. A missing formation nulls both columns.
          final LineupFormationEntity _tmpHome_formation = _tmpHome.getFormation();
          if (_tmpHome_formation != null) {
            if (_tmpHome_formation.getCode() == null) {
              statement.bindNull(7);
            } else {
              statement.bindString(7, _tmpHome_formation.getCode());
            }
            final String _tmp_2 = getFormationConverter().toJson(_tmpHome_formation.getPositionLineList());
            if (_tmp_2 == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, _tmp_2);
            }
          } else {
            statement.bindNull(7);
            statement.bindNull(8);
          }
        } else {
          // A missing home side nulls all six home columns, 3 to 8.
          statement.bindNull(3);
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
        }
        // The away side fills 9 to 14 in the same order as home.
        final LineupSideEntity _tmpAway = value.getAway();
        if (_tmpAway != null) {
          final String _tmp_3 = getTeamTypeConverter().toJson(_tmpAway.getLineupList());
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _tmp_3);
          }
          final LineupTeamEntity _tmpAway_team = _tmpAway.getTeam();
          if (_tmpAway_team != null) {
            if (_tmpAway_team.getId() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpAway_team.getId());
            }
            if (_tmpAway_team.getName() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmpAway_team.getName());
            }
            if (_tmpAway_team.getType() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpAway_team.getType());
            }
          } else {
            statement.bindNull(10);
            statement.bindNull(11);
            statement.bindNull(12);
          }
          final LineupFormationEntity _tmpAway_formation = _tmpAway.getFormation();
          if (_tmpAway_formation != null) {
            if (_tmpAway_formation.getCode() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpAway_formation.getCode());
            }
            final String _tmp_4 = getFormationConverter().toJson(_tmpAway_formation.getPositionLineList());
            if (_tmp_4 == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmp_4);
            }
          } else {
            statement.bindNull(13);
            statement.bindNull(14);
          }
        } else {
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
        }
      }
    };
    // The update binds three placeholders: the new id value at 1, the odds JSON at 2 and the WHERE
    // id at 3. Both id placeholders get value.getId(), so the id is written back unchanged.
    this.summaryMatchUpdateAdapter = new EntityDeletionOrUpdateAdapter<BettingOddsEntityUpdate>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure end this statement with an error. In SQL, WHERE id =
        // NULL never matches, so an entity with a null id updates no row and raises no error.
        return "UPDATE OR ABORT `summary_match_table` SET `id` = ?,`statistic_bettingOdds` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BettingOddsEntityUpdate value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // A null MatchEntityUpdate writes NULL into statistic_bettingOdds, which clears any stored
        // odds instead of leaving the column alone.
        final MatchEntityUpdate _tmpStatisticMatch = value.getStatisticMatch();
        if (_tmpStatisticMatch != null) {
          // The odds go through the same ChatListSerializer instance used by the summary insert,
          // so getMatchDetails decodes updated and inserted odds alike.
          final String _tmp = getBettingOddConverter().toJson(_tmpStatisticMatch.getBettingOdds());
          if (_tmp == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmp);
          }
        } else {
          statement.bindNull(2);
        }
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
      }
    };
    // The statement text is fixed and has no placeholders, so it can run right after it is
    // acquired, with nothing to bind.
    this.deleteStatisticSeasonStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statistic_season_table";
        return _query;
      }
    };
    // Same form as the statistic_season_table delete, for match_table. Every stored match is
    // removed, whatever its status or team.
    this.deleteMatchStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM match_table";
        return _query;
      }
    };
  }

  // Type converters this DAO expects the database to provide.
  public static List<Class<?>> getConverterClasses() {
    // Arrays.asList returns a fixed-size list, so callers can read it but cannot add or remove
    // entries.
    return Arrays.asList(ChatListSerializer.class, MatchListJson.class, EventListJson.class, 
        SeasonListJson.class, TournamentListJson.class, ParticipantListJson.class, PlayerListJson.class, LineupListJson.class, 
        IncidentListJson.class, ScoreListJson.class, UserListJson.class);
  }

  // Maps each of the seven MatchStatus constants to its exact name. A constant missing from the
  // switch throws IllegalArgumentException, which ends the write or query that called it. A null
  // input returns null, though every caller here checks for null first.
  private String __MatchStatus_enumToString(MatchStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case RESULT: return "RESULT";
      case NOT_STARTED: return "NOT_STARTED";
      case CANCELLED: return "CANCELLED";
      case LIVE: return "LIVE";
      case NEXT: return "NEXT";
      case UNKNOWN: return "UNKNOWN";
      case POSTPONED: return "POSTPONED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses __MatchStatus_enumToString with the same seven names, compared case by case by the
  // string switch. A null column gives null. Any other text, such as a lowercase name, throws
  // IllegalArgumentException, which fails the whole read instead of skipping the row.
  private MatchStatus __MatchStatus_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "RESULT": return MatchStatus.RESULT;
      case "NOT_STARTED": return MatchStatus.NOT_STARTED;
      case "CANCELLED": return MatchStatus.CANCELLED;
      case "LIVE": return MatchStatus.LIVE;
      case "NEXT": return MatchStatus.NEXT;
      case "UNKNOWN": return MatchStatus.UNKNOWN;
      case "POSTPONED": return MatchStatus.POSTPONED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Lazy cache: the first call asks the database for its registered ParticipantListJson instance
  // and stores it, and later calls return the stored one. A null answer is not kept, so the lookup
  // repeats on the next call.
  private synchronized ParticipantListJson getEventConverter() {
    if (null == eventConverter) {
      return eventConverter = database.getTypeConverter(ParticipantListJson.class);
    } else {
      return eventConverter;
    }
  }

  // Same lazy caching, for the MatchListJson instance used by every lastFiveList column. All ten
  // getters are synchronized on this DAO, so converter lookups from several threads run one at a
  // time and each field is assigned at most once with a non-null value.
  private synchronized MatchListJson getLastFiveConverter() {
    if (null == lastFiveConverter) {
      return lastFiveConverter = database.getTypeConverter(MatchListJson.class);
    } else {
      return lastFiveConverter;
    }
  }

  // Same lazy caching, for the EventListJson instance used on the chatMessages column.
  private synchronized EventListJson getChatMessageConverter() {
    if (null == chatMessageConverter) {
      return chatMessageConverter = database.getTypeConverter(EventListJson.class);
    } else {
      return chatMessageConverter;
    }
  }

  // Same lazy caching, for the ScoreListJson instance used on formation position lines.
  private synchronized ScoreListJson getFormationConverter() {
    if (null == formationConverter) {
      return formationConverter = database.getTypeConverter(ScoreListJson.class);
    } else {
      return formationConverter;
    }
  }

  // Same lazy caching, for the IncidentListJson instance used on lineup lists.
  private synchronized IncidentListJson getTeamTypeConverter() {
    if (null == teamTypeConverter) {
      return teamTypeConverter = database.getTypeConverter(IncidentListJson.class);
    } else {
      return teamTypeConverter;
    }
  }

  // Same lazy caching, for the ChatListSerializer instance used on every betting-odds column,
  // including the odds-only update.
  private synchronized ChatListSerializer getBettingOddConverter() {
    if (null == bettingOddConverter) {
      return bettingOddConverter = database.getTypeConverter(ChatListSerializer.class);
    } else {
      return bettingOddConverter;
    }
  }

  // Same lazy caching, for the LineupListJson instance used on the head-to-head match list.
  private synchronized LineupListJson getMatchesConverter() {
    if (null == matchesConverter) {
      return matchesConverter = database.getTypeConverter(LineupListJson.class);
    } else {
      return matchesConverter;
    }
  }

  // Same lazy caching, for the PlayerListJson instance used on the belneMex list.
  private synchronized PlayerListJson getBelneMexConverter() {
    if (null == belneMexConverter) {
      return belneMexConverter = database.getTypeConverter(PlayerListJson.class);
    } else {
      return belneMexConverter;
    }
  }

  // Same lazy caching, for the TournamentListJson instance used on the referees list.
  private synchronized TournamentListJson getRefereeConverter() {
    if (null == refereeConverter) {
      return refereeConverter = database.getTypeConverter(TournamentListJson.class);
    } else {
      return refereeConverter;
    }
  }

  // Same lazy caching, for the SeasonListJson instance used on the statisticSeason column.
  private synchronized SeasonListJson getSeasonConverter() {
    if (null == seasonConverter) {
      return seasonConverter = database.getTypeConverter(SeasonListJson.class);
    } else {
      return seasonConverter;
    }
  }

  // Loads the statistic_match_table row that saveBettingOdds stored for one id. The Single
  // succeeds with the decoded EventEntity, or fails with EmptyResultSetException when no row
  // matches. A null matchId binds NULL, and id = NULL matches nothing, so that call always fails.
  @Override
  public Single<EventEntity> getMatchBettingOdds(final String matchId) {
    final String _sql = "SELECT * FROM statistic_match_table WHERE id = ?";
    // The query object comes from a shared pool and keeps the bound argument. It goes back to the
    // pool only in finalize below, after the Callable that holds it is garbage-collected, so every
    // subscription reuses the same bound id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchId);
    }
    // Nothing runs yet. RxRoom.createSingle calls the Callable when the Single is subscribed, and
    // again on each later subscription, so each subscriber sees the table as it is at that moment.
    return RxRoom.createSingle(new Callable<EventEntity>() {
      @Override
      public EventEntity call() throws Exception {
        // false means the cursor is not first copied into memory, and null means no cancellation
        // signal. The cursor stays open until the finally block closes it.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before any row is read. A column missing
          // from the table makes getColumnIndexOrThrow throw, which fails the Single.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfHomeStatOffsides = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_offsides");
          final int _cursorIndexOfHomeStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_shotsOnTarget");
          final int _cursorIndexOfHomeStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_shotsOffTarget");
          final int _cursorIndexOfHomeStatCornerKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_cornerKicks");
          final int _cursorIndexOfHomeStatFouls = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_fouls");
          final int _cursorIndexOfHomeStatYellowCards = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_yellowCards");
          final int _cursorIndexOfHomeStatRedCards = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_redCards");
          final int _cursorIndexOfHomeStatPenaltiesMissed = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_penaltiesMissed");
          final int _cursorIndexOfHomeStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "home_stat_ballPossession");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfAwayStatOffsides = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_offsides");
          final int _cursorIndexOfAwayStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_shotsOnTarget");
          final int _cursorIndexOfAwayStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_shotsOffTarget");
          final int _cursorIndexOfAwayStatCornerKicks = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_cornerKicks");
          final int _cursorIndexOfAwayStatFouls = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_fouls");
          final int _cursorIndexOfAwayStatYellowCards = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_yellowCards");
          final int _cursorIndexOfAwayStatRedCards = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_redCards");
          final int _cursorIndexOfAwayStatPenaltiesMissed = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_penaltiesMissed");
          final int _cursorIndexOfAwayStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "away_stat_ballPossession");
          final EventEntity _result;
          // Only the first row is read. If several rows matched, the rest are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final StatisticTeamEntity _tmpHome;
            // The home StatisticTeamEntity is rebuilt only when at least one of the twelve home
            // columns is non-null. All NULL means the side was absent on write, so home becomes
            // null.
            if (! (_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain) && _cursor.isNull(_cursorIndexOfHomeStatOffsides) && _cursor.isNull(_cursorIndexOfHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfHomeStatCornerKicks) && _cursor.isNull(_cursorIndexOfHomeStatFouls) && _cursor.isNull(_cursorIndexOfHomeStatYellowCards) && _cursor.isNull(_cursorIndexOfHomeStatRedCards) && _cursor.isNull(_cursorIndexOfHomeStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfHomeStatBallPossession))) {
              final StatisticEntity _tmpHome_team;
              // The team part is decided by its own three columns, apart from the statistics,
              // which keeps the split the writer made.
              if (! (_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final ImageUrl _tmpLogo;
                // An ImageUrl is created only when its URL column holds a value. A NULL column
                // gives a null ImageUrl, never an ImageUrl with a null URL.
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new ImageUrl(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final ImageUrl _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new ImageUrl(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpHome_team = new StatisticEntity(_tmpId_1,_tmpLogo,_tmpKit);
              } else {
                _tmpHome_team = null;
              }
              final ScoreEntity _tmpHome_stat;
              // Statistics are rebuilt when any of the nine columns is non-null, and each NULL
              // among them reads as 0 through getInt. Example: with only home_stat_fouls holding
              // 3, the ScoreEntity has fouls 3 and the other eight values 0.
              if (! (_cursor.isNull(_cursorIndexOfHomeStatOffsides) && _cursor.isNull(_cursorIndexOfHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfHomeStatCornerKicks) && _cursor.isNull(_cursorIndexOfHomeStatFouls) && _cursor.isNull(_cursorIndexOfHomeStatYellowCards) && _cursor.isNull(_cursorIndexOfHomeStatRedCards) && _cursor.isNull(_cursorIndexOfHomeStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfHomeStatBallPossession))) {
                final int _tmpOffsides;
                _tmpOffsides = _cursor.getInt(_cursorIndexOfHomeStatOffsides);
                final int _tmpShotsOnTarget;
                _tmpShotsOnTarget = _cursor.getInt(_cursorIndexOfHomeStatShotsOnTarget);
                final int _tmpShotsOffTarget;
                _tmpShotsOffTarget = _cursor.getInt(_cursorIndexOfHomeStatShotsOffTarget);
                final int _tmpCornerKicks;
                _tmpCornerKicks = _cursor.getInt(_cursorIndexOfHomeStatCornerKicks);
                final int _tmpFouls;
                _tmpFouls = _cursor.getInt(_cursorIndexOfHomeStatFouls);
                final int _tmpYellowCards;
                _tmpYellowCards = _cursor.getInt(_cursorIndexOfHomeStatYellowCards);
                final int _tmpRedCards;
                _tmpRedCards = _cursor.getInt(_cursorIndexOfHomeStatRedCards);
                final int _tmpPenaltiesMissed;
                _tmpPenaltiesMissed = _cursor.getInt(_cursorIndexOfHomeStatPenaltiesMissed);
                final int _tmpBallPossession;
                _tmpBallPossession = _cursor.getInt(_cursorIndexOfHomeStatBallPossession);
                // Arguments follow the write order: offsides, shots on target, shots off target,
                // corner kicks, fouls, yellow cards, red cards, penalties missed, possession.
                _tmpHome_stat = new ScoreEntity(_tmpOffsides,_tmpShotsOnTarget,_tmpShotsOffTarget,_tmpCornerKicks,_tmpFouls,_tmpYellowCards,_tmpRedCards,_tmpPenaltiesMissed,_tmpBallPossession);
              } else {
                _tmpHome_stat = null;
              }
              // A present side can hold a null team or a null stat object, whichever had all its
              // columns NULL.
              _tmpHome = new StatisticTeamEntity(_tmpHome_team,_tmpHome_stat);
            } else {
              _tmpHome = null;
            }
            final StatisticTeamEntity _tmpAway;
            // Away decoding mirrors home over the twelve away columns, with the same
            // any-column-set rule at each level.
            if (! (_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain) && _cursor.isNull(_cursorIndexOfAwayStatOffsides) && _cursor.isNull(_cursorIndexOfAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfAwayStatCornerKicks) && _cursor.isNull(_cursorIndexOfAwayStatFouls) && _cursor.isNull(_cursorIndexOfAwayStatYellowCards) && _cursor.isNull(_cursorIndexOfAwayStatRedCards) && _cursor.isNull(_cursorIndexOfAwayStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfAwayStatBallPossession))) {
              final StatisticEntity _tmpAway_team;
              if (! (_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final ImageUrl _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new ImageUrl(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final ImageUrl _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new ImageUrl(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpAway_team = new StatisticEntity(_tmpId_2,_tmpLogo_1,_tmpKit_1);
              } else {
                _tmpAway_team = null;
              }
              final ScoreEntity _tmpAway_stat;
              if (! (_cursor.isNull(_cursorIndexOfAwayStatOffsides) && _cursor.isNull(_cursorIndexOfAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfAwayStatCornerKicks) && _cursor.isNull(_cursorIndexOfAwayStatFouls) && _cursor.isNull(_cursorIndexOfAwayStatYellowCards) && _cursor.isNull(_cursorIndexOfAwayStatRedCards) && _cursor.isNull(_cursorIndexOfAwayStatPenaltiesMissed) && _cursor.isNull(_cursorIndexOfAwayStatBallPossession))) {
                final int _tmpOffsides_1;
                _tmpOffsides_1 = _cursor.getInt(_cursorIndexOfAwayStatOffsides);
                final int _tmpShotsOnTarget_1;
                _tmpShotsOnTarget_1 = _cursor.getInt(_cursorIndexOfAwayStatShotsOnTarget);
                final int _tmpShotsOffTarget_1;
                _tmpShotsOffTarget_1 = _cursor.getInt(_cursorIndexOfAwayStatShotsOffTarget);
                final int _tmpCornerKicks_1;
                _tmpCornerKicks_1 = _cursor.getInt(_cursorIndexOfAwayStatCornerKicks);
                final int _tmpFouls_1;
                _tmpFouls_1 = _cursor.getInt(_cursorIndexOfAwayStatFouls);
                final int _tmpYellowCards_1;
                _tmpYellowCards_1 = _cursor.getInt(_cursorIndexOfAwayStatYellowCards);
                final int _tmpRedCards_1;
                _tmpRedCards_1 = _cursor.getInt(_cursorIndexOfAwayStatRedCards);
                final int _tmpPenaltiesMissed_1;
                _tmpPenaltiesMissed_1 = _cursor.getInt(_cursorIndexOfAwayStatPenaltiesMissed);
                final int _tmpBallPossession_1;
                _tmpBallPossession_1 = _cursor.getInt(_cursorIndexOfAwayStatBallPossession);
                // Away statistics use the same constructor order as home, matching the write
                // order.
                _tmpAway_stat = new ScoreEntity(_tmpOffsides_1,_tmpShotsOnTarget_1,_tmpShotsOffTarget_1,_tmpCornerKicks_1,_tmpFouls_1,_tmpYellowCards_1,_tmpRedCards_1,_tmpPenaltiesMissed_1,_tmpBallPossession_1);
              } else {
                _tmpAway_stat = null;
              }
              _tmpAway = new StatisticTeamEntity(_tmpAway_team,_tmpAway_stat);
            } else {
              _tmpAway = null;
            }
            // EventEntity takes id, home side and away side, in that order.
            _result = new EventEntity(_tmpId,_tmpHome,_tmpAway);
          } else {
            _result = null;
          }
          // An empty cursor leaves _result null, which becomes EmptyResultSetException, the
          // Single's error signal when no row matches.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when decoding throws, as it does after a
          // failed column lookup.
          _cursor.close();
        }
      }

      // Returns the pooled query once the Callable is collected. Releasing it sooner would let the
      // pool reuse it while later subscriptions still need its bound id.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<MatchEntity>> getPreviousMatchList(final long selectedAt,
      final int count, final String teamId, final MatchStatus status, final String teamId2) {
    // The inner query keeps the count rows nearest to selectedAt among those scheduled before it.
    // The outer query returns them in chronological order. A row scheduled at or after selectedAt
    // is excluded. Example: selectedAt 1000, count 2, and rows at 900, 990, 1000 and
    // 1020 of the wanted status and teams. The rows at 1000 and 1020 are dropped, 900 and 990 are
    // kept, and the result is 900 then 990.
    final String _sql = "\n"
            + "            SELECT *\n"
            + "            FROM (\n"
            + "                SELECT *\n"
            + "                FROM match_table\n"
            + "                WHERE status = ? AND scheduledAt < ?\n"
            + "                AND ((home_team_id = ? OR away_team_id = ?) OR (home_team_id = ? OR away_team_id = ?))\n"
            + "                ORDER BY abs(scheduledAt - ?)\n"
            + "                LIMIT ?\n"
            + "            )\n"
            + "            ORDER BY scheduledAt\n"
            + "        ";
    // Eight placeholders in this order: status, selectedAt for the before test, teamId twice,
    // teamId2 twice, selectedAt for the distance, and the row limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    // With a null status, the first test becomes status = NULL, which never holds, so the list
    // comes back empty.
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __MatchStatus_enumToString(status));
    }
    _argIndex = 2;
    // selectedAt is bound twice, here for the strict before test and at position 7 for the
    // distance ordering. Both must carry the same value for the window to make sense.
    _statement.bindLong(_argIndex, selectedAt);
    _argIndex = 3;
    // teamId fills both halves of its OR pair. A null teamId2 makes the second pair compare with
    // NULL and never match, so only teamId filters. If both are null, no row qualifies.
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 4;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 5;
    if (teamId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId2);
    }
    _argIndex = 6;
    if (teamId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId2);
    }
    _argIndex = 7;
    _statement.bindLong(_argIndex, selectedAt);
    _argIndex = 8;
    // count goes into LIMIT. SQLite treats a negative limit as no limit, and 0 returns nothing.
    _statement.bindLong(_argIndex, count);
    return RxRoom.createSingle(new Callable<List<MatchEntity>>() {
      @Override
      public List<MatchEntity> call() throws Exception {
        // The query runs anew on each subscription, with the eight values bound above.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOddList = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          // Capacity comes from the row count. No rows give an empty list and a successful Single,
          // unlike the single-row reads, which fail with EmptyResultSetException.
          final List<MatchEntity> _result = new ArrayList<MatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            // getString returns null for a NULL status, which maps to a null status. Text outside
            // the seven known names throws and fails the whole list, not just this row.
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAtStamp;
            // The writer always stores a number here. A NULL would read as 0.
            _tmpScheduledAtStamp = _cursor.getLong(_cursorIndexOfScheduledAt);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOddList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOddList);
            }
            final List<BookmakerOddsEntity> _tmpBettingOdds;
            // The odds JSON is decoded by the same ChatListSerializer instance that encoded it. A
            // NULL column reaches fromJson as null, and whatever it returns becomes the match's
            // odds.
            _tmpBettingOdds = getBettingOddConverter().fromJson(_tmp);
            final SideEntity _tmpHome;
            // Home is rebuilt when any of its seven columns is non-null. A side saved with a null
            // team still has numeric scores in home_score and home_penaltyScore, so it comes back
            // present with a null team.
            if (! (_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              // Scores are read even when their columns are NULL, giving 0. That happens only when
              // some other home column is set.
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final TeamEntity _tmpTeam;
              // The team is rebuilt from its own five columns. All NULL gives a null team inside a
              // present side.
              if (! (_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFiveList)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive;
                // The last-five JSON goes through the MatchListJson instance used on write. A NULL
                // column is passed to fromJson as null.
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final ImageUrl _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new ImageUrl(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final ImageUrl _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new ImageUrl(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                // The constructor takes id, name, logo, kit and last-five list. That order differs
                // from the column order, so check argument positions when editing.
                _tmpTeam = new TeamEntity(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              // SideEntity takes the team first, then score and penalty score.
              _tmpHome = new SideEntity(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final SideEntity _tmpAway;
            // Away decoding repeats the home rules over the seven away columns.
            if (! (_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final TeamEntity _tmpTeam_1;
              if (! (_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFiveList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive_1;
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final ImageUrl _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new ImageUrl(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final ImageUrl _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new ImageUrl(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new TeamEntity(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new SideEntity(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final LightTournamentSeasonEntity _tmpSeason;
            // The season is rebuilt if any of its four columns is set, and its tournament only if
            // the name or country flag is set.
            if (! (_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final TournamentEntity _tmpTournament;
              if (! (_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new TournamentEntity(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new LightTournamentSeasonEntity(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // MatchEntity takes id, status, current minute, home, away, scheduled time, season and
            // odds. That order differs from the column order.
            _item = new MatchEntity(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAtStamp,_tmpSeason,_tmpBettingOdds);
            _result.add(_item);
          }
          // Rows come back in the order of the outer ORDER BY, oldest first.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes the full summary row for a match in one transaction. A clashing row is replaced whole,
  // so nullable fields left null on the passed entity overwrite stored values with NULL.
  @Override
  public void updateLiveState(final SummaryMatchDataEntity statisticMatchData) {
    // Fails at once, before any work, when the thread is inside a suspending Room transaction on
    // this database.
    database.assertNotSuspendingTransaction();
    // The insert runs in an explicit transaction. setTransactionSuccessful marks it to commit, and
    // endTransaction in finally commits if it was marked or rolls back if the insert threw.
    database.beginTransaction();
    try {
      summaryMatchInsertAdapter.insert(statisticMatchData);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateBettingOdds(final BettingOddsEntityUpdate bettingOdds) {
    // Same transaction steps as updateLiveState.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle runs the UPDATE and returns the number of changed rows, which is dropped here. If
      // no row has the id, the table stays unchanged and no error reaches the caller.
      summaryMatchUpdateAdapter.handle(bettingOdds);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Saves all matches in one transaction. The list insert rebinds one statement per item, and a
  // failure rolls back the items already written. An empty list commits without writing anything.
  @Override
  public void saveMatches(final List<MatchEntity> matches) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Each match is inserted with OR REPLACE, so two list entries that clash on a key leave only
      // the later one stored.
      matchInsertAdapter.insert(matches);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Selects matches whose season_id appears in themeIds and whose home or away team is teamId. The
  // themeIds feed the IN list; they are not match ids.
  @Override
  public Single<List<MatchEntity>> getMatchesByIds(final String teamId, final List<String> themeIds) {
    // The SQL is built on each call, because the IN list needs one placeholder per element.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM match_table WHERE (season_id IN (");
    // A null themeIds throws NullPointerException here, before any query. An empty list yields IN
    // (), which SQLite accepts as matching nothing, so the Single emits an empty list.
    final int _inputSize = themeIds.size();
    // Appends one comma-separated placeholder per element. Example: themeIds [s1, s2] give
    // season_id IN (?,?), the two team placeholders become 3 and 4, and the argument count is 4.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (home_team_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR away_team_id = ");
    _stringBuilder.append("?");
    _stringBuilder.append("))");
    final String _sql = _stringBuilder.toString();
    // The argument count must equal the placeholders in the text: one per season id plus the two
    // team slots.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Season ids bind to 1 through n in list order. A null element binds NULL, which matches no
    // row.
    for (String _item : themeIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // teamId fills positions n + 1 and n + 2. A null teamId makes both comparisons fail, so
    // nothing is returned.
    _argIndex = 1 + _inputSize;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 2 + _inputSize;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    return RxRoom.createSingle(new Callable<List<MatchEntity>>() {
      @Override
      public List<MatchEntity> call() throws Exception {
        // Decoding below follows the same row rules as getPreviousMatchList. Nested objects appear
        // only when one of their columns is set, and NULL numbers read as 0.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOddList = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          // No matching rows give an empty list, not an error. No ORDER BY is given, so row order
          // is whatever SQLite yields.
          final List<MatchEntity> _result = new ArrayList<MatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchEntity _item_1;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            // An unknown status string here fails the whole list, as in the other readers.
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAtStamp;
            _tmpScheduledAtStamp = _cursor.getLong(_cursorIndexOfScheduledAt);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOddList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOddList);
            }
            final List<BookmakerOddsEntity> _tmpBettingOdds;
            _tmpBettingOdds = getBettingOddConverter().fromJson(_tmp);
            final SideEntity _tmpHome;
            // Home is present when any of its seven columns is set. Scores read as 0 when NULL,
            // and the team is null when its five columns are all NULL.
            if (! (_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final TeamEntity _tmpTeam;
              if (! (_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFiveList)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive;
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final ImageUrl _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new ImageUrl(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final ImageUrl _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new ImageUrl(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpTeam = new TeamEntity(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              _tmpHome = new SideEntity(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final SideEntity _tmpAway;
            // Away decoding mirrors home over its seven columns.
            if (! (_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final TeamEntity _tmpTeam_1;
              if (! (_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFiveList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive_1;
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final ImageUrl _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new ImageUrl(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final ImageUrl _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new ImageUrl(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new TeamEntity(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new SideEntity(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final LightTournamentSeasonEntity _tmpSeason;
            // The season and its tournament follow the any-column-set rule, as in the other
            // match_table readers.
            if (! (_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final TournamentEntity _tmpTournament;
              if (! (_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new TournamentEntity(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new LightTournamentSeasonEntity(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // The constructor argument order is the same as in getPreviousMatchList, not the
            // column order.
            _item_1 = new MatchEntity(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAtStamp,_tmpSeason,_tmpBettingOdds);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Stores the statistics row that getMatchBettingOdds later reads, in its own transaction. A
  // clashing row is replaced whole.
  @Override
  public void saveBettingOdds(final EventEntity statisticMatch) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The EventEntity is bound through the 25-column statistic adapter. Its home and away parts
      // are nulled separately when absent.
      statisticMatchInsertAdapter.insert(statisticMatch);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<MatchEntity> getCurrentMatch(final long selectedAt, final String teamId,
      final int numberAfter, final int numberBefore, final MatchStatus status,
      final String teamId2) {
    // The WHERE clause groups the first two tests, so this reads as "(inside the time window OR
    // status matches) AND a team matches". The team filter applies to rows picked by either test.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM match_table\n"
            + "        WHERE ((? BETWEEN scheduledAt - ? AND scheduledAt + ?) OR (status = ?))\n"
            + "        AND ((home_team_id = ? OR away_team_id = ?) OR (home_team_id = ? OR away_team_id = ?))\n"
            + "        ORDER BY abs(scheduledAt - ?)\n"
            + "        LIMIT 1\n"
            + "        ";
    // Nine placeholders: selectedAt, numberAfter, numberBefore, status, teamId twice, teamId2
    // twice, and selectedAt again for the distance.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selectedAt);
    _argIndex = 2;
    // numberAfter is subtracted from scheduledAt and numberBefore is added, so the window test
    // means selectedAt − numberBefore ≤ scheduledAt ≤ selectedAt + numberAfter. Example:
    // selectedAt 1000, numberAfter 100 and numberBefore 50 accept scheduledAt from 950 to 1100
    // inclusive.
    _statement.bindLong(_argIndex, numberAfter);
    _argIndex = 3;
    _statement.bindLong(_argIndex, numberBefore);
    _argIndex = 4;
    // A null status makes status = NULL never true, so only the time window can select rows.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __MatchStatus_enumToString(status));
    }
    _argIndex = 5;
    // The team slots follow the same null rule as the list queries. A null teamId2 leaves teamId
    // as the only filter, and both null select nothing.
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 6;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 7;
    if (teamId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId2);
    }
    _argIndex = 8;
    if (teamId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId2);
    }
    _argIndex = 9;
    // The nearest row by absolute distance wins, on either side of selectedAt. Two rows equally
    // far away have no defined order, so either may be returned.
    _statement.bindLong(_argIndex, selectedAt);
    return RxRoom.createSingle(new Callable<MatchEntity>() {
      @Override
      public MatchEntity call() throws Exception {
        // The query runs on each subscription. Results can change between subscriptions as matches
        // are saved or deleted.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOddList = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          final MatchEntity _result;
          // With LIMIT 1 there is at most one row. When there is none, the check below raises
          // EmptyResultSetException.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            // An unknown status string throws here and fails the Single.
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAtStamp;
            _tmpScheduledAtStamp = _cursor.getLong(_cursorIndexOfScheduledAt);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOddList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOddList);
            }
            final List<BookmakerOddsEntity> _tmpBettingOdds;
            _tmpBettingOdds = getBettingOddConverter().fromJson(_tmp);
            final SideEntity _tmpHome;
            // Home decoding uses the same any-column-set rule as the list readers, so a saved side
            // with a null team returns with its scores and a null team.
            if (! (_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final TeamEntity _tmpTeam;
              if (! (_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFiveList)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive;
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final ImageUrl _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new ImageUrl(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final ImageUrl _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new ImageUrl(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpTeam = new TeamEntity(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              _tmpHome = new SideEntity(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final SideEntity _tmpAway;
            // Away decoding mirrors home.
            if (! (_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final TeamEntity _tmpTeam_1;
              if (! (_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFiveList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive_1;
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final ImageUrl _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new ImageUrl(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final ImageUrl _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new ImageUrl(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new TeamEntity(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new SideEntity(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final LightTournamentSeasonEntity _tmpSeason;
            // Season and tournament are rebuilt only when their columns hold something.
            if (! (_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final TournamentEntity _tmpTournament;
              if (! (_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new TournamentEntity(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new LightTournamentSeasonEntity(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // MatchEntity arguments are in the same order as in the list readers.
            _result = new MatchEntity(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAtStamp,_tmpSeason,_tmpBettingOdds);
          } else {
            _result = null;
          }
          // No row inside the window, or with the status, for those teams fails the Single instead
          // of emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Loads one summary_match_table row by id and rebuilds the SummaryMatchDataEntity with its
  // nested statistic match. A missing row or a null id fails with EmptyResultSetException.
  @Override
  public Single<SummaryMatchDataEntity> getMatchDetails(final String id) {
    final String _sql = "SELECT * FROM summary_match_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<SummaryMatchDataEntity>() {
      @Override
      public SummaryMatchDataEntity call() throws Exception {
        // Same query call as the other readers, without a copy and without cancellation. The
        // cursor is closed in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // All 42 columns are found by name first. A missing one fails the Single before any row
          // is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChatMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "chatMessages");
          final int _cursorIndexOfStatisticSeason = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticSeason");
          final int _cursorIndexOfStatisticMatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_id");
          final int _cursorIndexOfStatisticMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_status");
          final int _cursorIndexOfStatisticMatchCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_currentMinute");
          final int _cursorIndexOfStatisticMatchReferees = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_referees");
          final int _cursorIndexOfStatisticMatchScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_scheduledAt");
          final int _cursorIndexOfStatisticMatchEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_events");
          final int _cursorIndexOfStatisticMatchBelneMexList = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_belneMexList");
          final int _cursorIndexOfStatisticMatchBettingOdds = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_bettingOdds");
          final int _cursorIndexOfStatisticMatchVenueName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_venue_name");
          final int _cursorIndexOfStatisticMatchSeasonTournamentId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_season_tournament_id");
          final int _cursorIndexOfStatisticMatchSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_season_tournament_name");
          final int _cursorIndexOfStatisticMatchTotalStatStatMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_matches");
          final int _cursorIndexOfStatisticMatchTotalStatStatWin = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_win");
          final int _cursorIndexOfStatisticMatchTotalStatStatDraw = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_draw");
          final int _cursorIndexOfStatisticMatchTotalStatStatLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_stat_loss");
          final int _cursorIndexOfStatisticMatchTotalStatMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_totalStat_matches");
          final int _cursorIndexOfStatisticMatchHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_score");
          final int _cursorIndexOfStatisticMatchHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_penaltyScore");
          final int _cursorIndexOfStatisticMatchHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_id");
          final int _cursorIndexOfStatisticMatchHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_name");
          final int _cursorIndexOfStatisticMatchHomeTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_lastFiveList");
          final int _cursorIndexOfStatisticMatchHomeTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_type");
          final int _cursorIndexOfStatisticMatchHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_logo_main");
          final int _cursorIndexOfStatisticMatchHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_team_kit_main");
          final int _cursorIndexOfStatisticMatchHomeStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_stat_shotsOnTarget");
          final int _cursorIndexOfStatisticMatchHomeStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_stat_shotsOffTarget");
          final int _cursorIndexOfStatisticMatchHomeStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_home_stat_ballPossession");
          final int _cursorIndexOfStatisticMatchAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_score");
          final int _cursorIndexOfStatisticMatchAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_penaltyScore");
          final int _cursorIndexOfStatisticMatchAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_id");
          final int _cursorIndexOfStatisticMatchAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_name");
          final int _cursorIndexOfStatisticMatchAwayTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_lastFiveList");
          final int _cursorIndexOfStatisticMatchAwayTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_type");
          final int _cursorIndexOfStatisticMatchAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_logo_main");
          final int _cursorIndexOfStatisticMatchAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_team_kit_main");
          final int _cursorIndexOfStatisticMatchAwayStatShotsOnTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_stat_shotsOnTarget");
          final int _cursorIndexOfStatisticMatchAwayStatShotsOffTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_stat_shotsOffTarget");
          final int _cursorIndexOfStatisticMatchAwayStatBallPossession = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_away_stat_ballPossession");
          final int _cursorIndexOfStatisticMatchTournamentRoundNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "statistic_tournament_round_number");
          final SummaryMatchDataEntity _result;
          // Only the first row is decoded, even if several share the id.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChatMessages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChatMessages);
            }
            final List<SummaryChatMessageEntity> _tmpChatMessages;
            // The chat and season-statistic lists decode through the same converter instances that
            // encoded them. A NULL column reaches fromJson as null.
            _tmpChatMessages = getChatMessageConverter().fromJson(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfStatisticSeason)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfStatisticSeason);
            }
            final List<SummaryStatisticSeasonEntity> _tmpStatisticSeason;
            _tmpStatisticSeason = getSeasonConverter().fromJson(_tmp_1);
            final SummaryMatchEntity _tmpStatisticMatch;
            // The statistic match is rebuilt when any of its 39 columns is non-null. The writer
            // nulls all of them only for a null statistic match, and otherwise stores scheduledAt
            // as a number, so any stored statistic match comes back non-null.
            if (! (_cursor.isNull(_cursorIndexOfStatisticMatchId) && _cursor.isNull(_cursorIndexOfStatisticMatchStatus) && _cursor.isNull(_cursorIndexOfStatisticMatchCurrentMinute) && _cursor.isNull(_cursorIndexOfStatisticMatchReferees) && _cursor.isNull(_cursorIndexOfStatisticMatchScheduledAt) && _cursor.isNull(_cursorIndexOfStatisticMatchEvents) && _cursor.isNull(_cursorIndexOfStatisticMatchBelneMexList) && _cursor.isNull(_cursorIndexOfStatisticMatchBettingOdds) && _cursor.isNull(_cursorIndexOfStatisticMatchVenueName) && _cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentId) && _cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentName) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatMatches) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatWin) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatDraw) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatLoss) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatMatches) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeScore) && _cursor.isNull(_cursorIndexOfStatisticMatchHomePenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamId) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamName) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamType) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatBallPossession) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayScore) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamId) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamName) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamType) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatBallPossession) && _cursor.isNull(_cursorIndexOfStatisticMatchTournamentRoundNumber))) {
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfStatisticMatchId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfStatisticMatchId);
              }
              final MatchStatus _tmpStatus;
              // Status decodes through __MatchStatus_stringToEnum. An unknown name fails the whole
              // read.
              _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatisticMatchStatus));
              final String _tmpCurrentMinute;
              if (_cursor.isNull(_cursorIndexOfStatisticMatchCurrentMinute)) {
                _tmpCurrentMinute = null;
              } else {
                _tmpCurrentMinute = _cursor.getString(_cursorIndexOfStatisticMatchCurrentMinute);
              }
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfStatisticMatchReferees)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfStatisticMatchReferees);
              }
              final List<RefereeEntity> _tmpReferees;
              // Referees decode through the TournamentListJson instance that wrote them.
              _tmpReferees = getRefereeConverter().fromJson(_tmp_2);
              final long _tmpScheduledAtStamp;
              // scheduledAt is read as a long. A NULL would give 0, which the writer never stores
              // while the statistic match exists.
              _tmpScheduledAtStamp = _cursor.getLong(_cursorIndexOfStatisticMatchScheduledAt);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfStatisticMatchEvents)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfStatisticMatchEvents);
              }
              // The element type here is match.event.EventEntity, a different class from the
              // imported app.sports.entity.EventEntity used by the statistics table, hence the
              // full name.
              final List<match.event.EventEntity> _tmpEvents;
              _tmpEvents = getEventConverter().fromJson(_tmp_3);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfStatisticMatchBelneMexList)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfStatisticMatchBelneMexList);
              }
              final List<OtherBelneMexEntity> _tmpTourMatches;
              _tmpTourMatches = getBelneMexConverter().fromJson(_tmp_4);
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfStatisticMatchBettingOdds)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfStatisticMatchBettingOdds);
              }
              final List<BookmakerOddsEntity> _tmpBettingOdds;
              // Odds decode through the shared ChatListSerializer, the same instance used by
              // updateBettingOdds, so updated odds read back in the same way.
              _tmpBettingOdds = getBettingOddConverter().fromJson(_tmp_5);
              final Venue _tmpVenue;
              // A venue exists only when its name is non-null, which matches the writer's single
              // venue column.
              if (!_cursor.isNull(_cursorIndexOfStatisticMatchVenueName)) {
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfStatisticMatchVenueName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfStatisticMatchVenueName);
                }
                _tmpVenue = new Venue(_tmpName);
              } else {
                _tmpVenue = null;
              }
              final Season _tmpSeason;
              // Season and its tournament are both decided by the two tournament columns, so a
              // Season present here always carries a non-null tournament.
              if (! (_cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentId) && _cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentName))) {
                // sports.model.TournamentEntity is written out in full because the imported
                // TournamentEntity is the app.sports.entity class used by match_table.
                final sports.model.TournamentEntity _tmpTournament;
                if (! (_cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentId) && _cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentName))) {
                  final String _tmpId_2;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentId)) {
                    _tmpId_2 = null;
                  } else {
                    _tmpId_2 = _cursor.getString(_cursorIndexOfStatisticMatchSeasonTournamentId);
                  }
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchSeasonTournamentName)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfStatisticMatchSeasonTournamentName);
                  }
                  _tmpTournament = new sports.model.TournamentEntity(_tmpId_2,_tmpName_1);
                } else {
                  _tmpTournament = null;
                }
                _tmpSeason = new Season(_tmpTournament);
              } else {
                _tmpSeason = null;
              }
              final TotalStat _tmpTotalStat;
              // TotalStat and its total block share one test over the four count columns, and NULL
              // counts inside a present block read as 0. Example: only win stored as 4 gives
              // matches 0, win 4, draw 0, loss 0.
              if (! (_cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatMatches) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatWin) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatDraw) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatLoss))) {
                final SummaryVersusStatEntity _tmpStat;
                if (! (_cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatMatches) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatWin) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatDraw) && _cursor.isNull(_cursorIndexOfStatisticMatchTotalStatStatLoss))) {
                  final int _tmpMatches;
                  _tmpMatches = _cursor.getInt(_cursorIndexOfStatisticMatchTotalStatStatMatches);
                  final int _tmpWin;
                  _tmpWin = _cursor.getInt(_cursorIndexOfStatisticMatchTotalStatStatWin);
                  final int _tmpDraw;
                  _tmpDraw = _cursor.getInt(_cursorIndexOfStatisticMatchTotalStatStatDraw);
                  final int _tmpLoss;
                  _tmpLoss = _cursor.getInt(_cursorIndexOfStatisticMatchTotalStatStatLoss);
                  _tmpStat = new SummaryVersusStatEntity(_tmpMatches,_tmpWin,_tmpDraw,_tmpLoss);
                } else {
                  _tmpStat = null;
                }
                _tmpTotalStat = new TotalStat(_tmpStat);
              } else {
                _tmpTotalStat = null;
              }
              final HeadToHeadLastMatches _tmpHeadToHeadLastMatches;
              // Head-to-head matches come from statistic_totalStat_matches, the column the writer
              // fills from getLastMatches. A NULL there gives a null HeadToHeadLastMatches.
              if (!_cursor.isNull(_cursorIndexOfStatisticMatchTotalStatMatches)) {
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfStatisticMatchTotalStatMatches)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getString(_cursorIndexOfStatisticMatchTotalStatMatches);
                }
                final List<SummaryMatchEntity> _tmpMatches_1;
                // The list is decoded by the LineupListJson instance that wrote it.
                _tmpMatches_1 = getMatchesConverter().fromJson(_tmp_6);
                _tmpHeadToHeadLastMatches = new HeadToHeadLastMatches(_tmpMatches_1);
              } else {
                _tmpHeadToHeadLastMatches = null;
              }
              final SummarySideTeamEntity _tmpHome;
              // Home is rebuilt when any of its eleven columns is set. A side present on write
              // always stores numeric scores, so it returns present even with a null team and a
              // null stat block.
              if (! (_cursor.isNull(_cursorIndexOfStatisticMatchHomeScore) && _cursor.isNull(_cursorIndexOfStatisticMatchHomePenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamId) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamName) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamType) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatBallPossession))) {
                final int _tmpScore;
                // A NULL score reads as 0 here, which happens only when some other home column is
                // set.
                _tmpScore = _cursor.getInt(_cursorIndexOfStatisticMatchHomeScore);
                final int _tmpPenaltyScore;
                _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfStatisticMatchHomePenaltyScore);
                final SummaryTeamEntity _tmpTeam;
                // The team part tests six columns, including type, which only summary teams store.
                if (! (_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamId) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamName) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamType) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamKitMain))) {
                  final String _tmpId_3;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamId)) {
                    _tmpId_3 = null;
                  } else {
                    _tmpId_3 = _cursor.getString(_cursorIndexOfStatisticMatchHomeTeamId);
                  }
                  final String _tmpName_2;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamName)) {
                    _tmpName_2 = null;
                  } else {
                    _tmpName_2 = _cursor.getString(_cursorIndexOfStatisticMatchHomeTeamName);
                  }
                  final String _tmp_7;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLastFiveList)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfStatisticMatchHomeTeamLastFiveList);
                  }
                  final List<LastFiveEntity> _tmpLastFive;
                  // Last-five lists decode through the same MatchListJson instance as in
                  // match_table.
                  _tmpLastFive = getLastFiveConverter().fromJson(_tmp_7);
                  final String _tmpType;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamType)) {
                    _tmpType = null;
                  } else {
                    _tmpType = _cursor.getString(_cursorIndexOfStatisticMatchHomeTeamType);
                  }
                  final ImageUrl _tmpLogo;
                  if (!_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLogoMain)) {
                    final String _tmpUrl;
                    if (_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamLogoMain)) {
                      _tmpUrl = null;
                    } else {
                      _tmpUrl = _cursor.getString(_cursorIndexOfStatisticMatchHomeTeamLogoMain);
                    }
                    _tmpLogo = new ImageUrl(_tmpUrl);
                  } else {
                    _tmpLogo = null;
                  }
                  final ImageUrl _tmpKit;
                  if (!_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamKitMain)) {
                    final String _tmpUrl_1;
                    if (_cursor.isNull(_cursorIndexOfStatisticMatchHomeTeamKitMain)) {
                      _tmpUrl_1 = null;
                    } else {
                      _tmpUrl_1 = _cursor.getString(_cursorIndexOfStatisticMatchHomeTeamKitMain);
                    }
                    _tmpKit = new ImageUrl(_tmpUrl_1);
                  } else {
                    _tmpKit = null;
                  }
                  // SummaryTeamEntity takes id, name, logo, kit, last-five list and type, in that
                  // order.
                  _tmpTeam = new SummaryTeamEntity(_tmpId_3,_tmpName_2,_tmpLogo,_tmpKit,_tmpLastFive,_tmpType);
                } else {
                  _tmpTeam = null;
                }
                final SummaryStatisticTeamEntity _tmpStat_1;
                // Three statistic columns decide the stat block, and NULLs inside it read as 0.
                if (! (_cursor.isNull(_cursorIndexOfStatisticMatchHomeStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchHomeStatBallPossession))) {
                  final int _tmpShotsOnTarget;
                  _tmpShotsOnTarget = _cursor.getInt(_cursorIndexOfStatisticMatchHomeStatShotsOnTarget);
                  final int _tmpShotsOffTarget;
                  _tmpShotsOffTarget = _cursor.getInt(_cursorIndexOfStatisticMatchHomeStatShotsOffTarget);
                  final int _tmpBallPossession;
                  _tmpBallPossession = _cursor.getInt(_cursorIndexOfStatisticMatchHomeStatBallPossession);
                  _tmpStat_1 = new SummaryStatisticTeamEntity(_tmpShotsOnTarget,_tmpShotsOffTarget,_tmpBallPossession);
                } else {
                  _tmpStat_1 = null;
                }
                // SummarySideTeamEntity takes score and penalty score first, then team and stat,
                // the reverse of SideEntity's team-first order.
                _tmpHome = new SummarySideTeamEntity(_tmpScore,_tmpPenaltyScore,_tmpTeam,_tmpStat_1);
              } else {
                _tmpHome = null;
              }
              final SummarySideTeamEntity _tmpAway;
              // Away decoding mirrors home over its eleven columns.
              if (! (_cursor.isNull(_cursorIndexOfStatisticMatchAwayScore) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamId) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamName) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamType) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamKitMain) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatBallPossession))) {
                final int _tmpScore_1;
                _tmpScore_1 = _cursor.getInt(_cursorIndexOfStatisticMatchAwayScore);
                final int _tmpPenaltyScore_1;
                _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfStatisticMatchAwayPenaltyScore);
                final SummaryTeamEntity _tmpTeam_1;
                if (! (_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamId) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamName) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamType) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamKitMain))) {
                  final String _tmpId_4;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamId)) {
                    _tmpId_4 = null;
                  } else {
                    _tmpId_4 = _cursor.getString(_cursorIndexOfStatisticMatchAwayTeamId);
                  }
                  final String _tmpName_3;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamName)) {
                    _tmpName_3 = null;
                  } else {
                    _tmpName_3 = _cursor.getString(_cursorIndexOfStatisticMatchAwayTeamName);
                  }
                  final String _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLastFiveList)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfStatisticMatchAwayTeamLastFiveList);
                  }
                  final List<LastFiveEntity> _tmpLastFive_1;
                  _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_8);
                  final String _tmpType_1;
                  if (_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamType)) {
                    _tmpType_1 = null;
                  } else {
                    _tmpType_1 = _cursor.getString(_cursorIndexOfStatisticMatchAwayTeamType);
                  }
                  final ImageUrl _tmpLogo_1;
                  if (!_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLogoMain)) {
                    final String _tmpUrl_2;
                    if (_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamLogoMain)) {
                      _tmpUrl_2 = null;
                    } else {
                      _tmpUrl_2 = _cursor.getString(_cursorIndexOfStatisticMatchAwayTeamLogoMain);
                    }
                    _tmpLogo_1 = new ImageUrl(_tmpUrl_2);
                  } else {
                    _tmpLogo_1 = null;
                  }
                  final ImageUrl _tmpKit_1;
                  if (!_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamKitMain)) {
                    final String _tmpUrl_3;
                    if (_cursor.isNull(_cursorIndexOfStatisticMatchAwayTeamKitMain)) {
                      _tmpUrl_3 = null;
                    } else {
                      _tmpUrl_3 = _cursor.getString(_cursorIndexOfStatisticMatchAwayTeamKitMain);
                    }
                    _tmpKit_1 = new ImageUrl(_tmpUrl_3);
                  } else {
                    _tmpKit_1 = null;
                  }
                  _tmpTeam_1 = new SummaryTeamEntity(_tmpId_4,_tmpName_3,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1,_tmpType_1);
                } else {
                  _tmpTeam_1 = null;
                }
                final SummaryStatisticTeamEntity _tmpStat_2;
                if (! (_cursor.isNull(_cursorIndexOfStatisticMatchAwayStatShotsOnTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatShotsOffTarget) && _cursor.isNull(_cursorIndexOfStatisticMatchAwayStatBallPossession))) {
                  final int _tmpShotsOnTarget_1;
                  _tmpShotsOnTarget_1 = _cursor.getInt(_cursorIndexOfStatisticMatchAwayStatShotsOnTarget);
                  final int _tmpShotsOffTarget_1;
                  _tmpShotsOffTarget_1 = _cursor.getInt(_cursorIndexOfStatisticMatchAwayStatShotsOffTarget);
                  final int _tmpBallPossession_1;
                  _tmpBallPossession_1 = _cursor.getInt(_cursorIndexOfStatisticMatchAwayStatBallPossession);
                  _tmpStat_2 = new SummaryStatisticTeamEntity(_tmpShotsOnTarget_1,_tmpShotsOffTarget_1,_tmpBallPossession_1);
                } else {
                  _tmpStat_2 = null;
                }
                _tmpAway = new SummarySideTeamEntity(_tmpScore_1,_tmpPenaltyScore_1,_tmpTeam_1,_tmpStat_2);
              } else {
                _tmpAway = null;
              }
              final TournamentRoundEntity _tmpTournamentRound;
              // A NULL round number means no TournamentRoundEntity, while a stored 0 gives a round
              // numbered 0.
              if (!_cursor.isNull(_cursorIndexOfStatisticMatchTournamentRoundNumber)) {
                final int _tmpNumber;
                _tmpNumber = _cursor.getInt(_cursorIndexOfStatisticMatchTournamentRoundNumber);
                _tmpTournamentRound = new TournamentRoundEntity(_tmpNumber);
              } else {
                _tmpTournamentRound = null;
              }
              // Fifteen constructor arguments in the class's own order, which differs from the
              // column order. Keep them in step with SummaryMatchEntity's constructor when either
              // changes.
              _tmpStatisticMatch = new SummaryMatchEntity(_tmpId_1,_tmpStatus,_tmpCurrentMinute,_tmpVenue,_tmpReferees,_tmpSeason,_tmpTotalStat,_tmpHeadToHeadLastMatches,_tmpScheduledAtStamp,_tmpEvents,_tmpHome,_tmpAway,_tmpTournamentRound,_tmpTourMatches,_tmpBettingOdds);
            } else {
              _tmpStatisticMatch = null;
            }
            // SummaryMatchDataEntity takes id, statistic match, chat messages and season
            // statistics, in that order.
            _result = new SummaryMatchDataEntity(_tmpId,_tmpStatisticMatch,_tmpChatMessages,_tmpStatisticSeason);
          } else {
            _result = null;
          }
          // A missing row becomes EmptyResultSetException instead of a null emission.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns up to count matches of one status, for either team, scheduled more than shift after
  // selectedAt, nearest first.
  @Override
  public Single<List<MatchEntity>> getNextMatchList(final long selectedAt, final int count,
      final String teamId, final int shift, final MatchStatus status, final String teamId2) {
    // Rows must satisfy selectedAt < scheduledAt − shift, that is scheduledAt > selectedAt +
    // shift. With shift ≥ 0 every kept row is later than selectedAt, so ordering by distance is
    // also oldest first. Example: selectedAt 1000, shift 60, count 2, rows at 1050, 1070 and 1200:
    // 1050 fails, since 990 is not above 1000, and 1070 then 1200 are returned.
    final String _sql = "\n"
            + "        SELECT *\n"
            + "        FROM match_table\n"
            + "        WHERE ? < scheduledAt - ? AND status = ?\n"
            + "        AND ((home_team_id = ? OR away_team_id = ?) OR (home_team_id = ? OR away_team_id = ?))\n"
            + "        ORDER BY abs(scheduledAt - ?)\n"
            + "        LIMIT ?\n"
            + "        ";
    // Nine placeholders: selectedAt, shift, status, teamId twice, teamId2 twice, selectedAt for
    // the distance, and count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, selectedAt);
    _argIndex = 2;
    // shift is an int widened to long. A negative shift moves the bound before selectedAt, so
    // earlier matches can be included.
    _statement.bindLong(_argIndex, shift);
    _argIndex = 3;
    // A null status compares with NULL and never matches, so the list is empty.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __MatchStatus_enumToString(status));
    }
    _argIndex = 4;
    // The team slots follow the same rule as the other queries. A null teamId2 leaves only teamId,
    // and both null return nothing.
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 5;
    if (teamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId);
    }
    _argIndex = 6;
    if (teamId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId2);
    }
    _argIndex = 7;
    if (teamId2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamId2);
    }
    _argIndex = 8;
    _statement.bindLong(_argIndex, selectedAt);
    _argIndex = 9;
    // count becomes the LIMIT. A negative value means no limit in SQLite, and 0 returns no rows.
    _statement.bindLong(_argIndex, count);
    return RxRoom.createSingle(new Callable<List<MatchEntity>>() {
      @Override
      public List<MatchEntity> call() throws Exception {
        // The query reruns on each subscription with the values bound above.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCurrentMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMinute");
          final int _cursorIndexOfScheduledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduledAt");
          final int _cursorIndexOfBettingOddList = CursorUtil.getColumnIndexOrThrow(_cursor, "bettingOddList");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_score");
          final int _cursorIndexOfHomePenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_penaltyScore");
          final int _cursorIndexOfHomeTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_lastFiveList");
          final int _cursorIndexOfHomeTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_main");
          final int _cursorIndexOfHomeTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_kit_main");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_score");
          final int _cursorIndexOfAwayPenaltyScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_penaltyScore");
          final int _cursorIndexOfAwayTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamLastFiveList = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_lastFiveList");
          final int _cursorIndexOfAwayTeamLogoMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_main");
          final int _cursorIndexOfAwayTeamKitMain = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_kit_main");
          final int _cursorIndexOfSeasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "season_id");
          final int _cursorIndexOfSeasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_name");
          final int _cursorIndexOfSeasonTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_name");
          final int _cursorIndexOfSeasonTournamentCountryFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "season_tournament_countryFlag");
          // No matching rows give an empty list and a successful Single.
          final List<MatchEntity> _result = new ArrayList<MatchEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final MatchStatus _tmpStatus;
            // An unknown status string fails the whole list.
            _tmpStatus = __MatchStatus_stringToEnum(_cursor.getString(_cursorIndexOfStatus));
            final String _tmpCurrentMinute;
            if (_cursor.isNull(_cursorIndexOfCurrentMinute)) {
              _tmpCurrentMinute = null;
            } else {
              _tmpCurrentMinute = _cursor.getString(_cursorIndexOfCurrentMinute);
            }
            final long _tmpScheduledAtStamp;
            _tmpScheduledAtStamp = _cursor.getLong(_cursorIndexOfScheduledAt);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBettingOddList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBettingOddList);
            }
            final List<BookmakerOddsEntity> _tmpBettingOdds;
            // Odds decode through the shared ChatListSerializer, as in the other match_table
            // readers.
            _tmpBettingOdds = getBettingOddConverter().fromJson(_tmp);
            final SideEntity _tmpHome;
            // Home is present when any of its seven columns is set, with NULL scores read as 0 and
            // a null team when all five team columns are NULL.
            if (! (_cursor.isNull(_cursorIndexOfHomeScore) && _cursor.isNull(_cursorIndexOfHomePenaltyScore) && _cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
              final int _tmpScore;
              _tmpScore = _cursor.getInt(_cursorIndexOfHomeScore);
              final int _tmpPenaltyScore;
              _tmpPenaltyScore = _cursor.getInt(_cursorIndexOfHomePenaltyScore);
              final TeamEntity _tmpTeam;
              if (! (_cursor.isNull(_cursorIndexOfHomeTeamId) && _cursor.isNull(_cursorIndexOfHomeTeamName) && _cursor.isNull(_cursorIndexOfHomeTeamLastFiveList) && _cursor.isNull(_cursorIndexOfHomeTeamLogoMain) && _cursor.isNull(_cursorIndexOfHomeTeamKitMain))) {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfHomeTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHomeTeamLastFiveList)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getString(_cursorIndexOfHomeTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive;
                _tmpLastFive = getLastFiveConverter().fromJson(_tmp_1);
                final ImageUrl _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                  final String _tmpUrl;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamLogoMain)) {
                    _tmpUrl = null;
                  } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoMain);
                  }
                  _tmpLogo = new ImageUrl(_tmpUrl);
                } else {
                  _tmpLogo = null;
                }
                final ImageUrl _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                  final String _tmpUrl_1;
                  if (_cursor.isNull(_cursorIndexOfHomeTeamKitMain)) {
                    _tmpUrl_1 = null;
                  } else {
                    _tmpUrl_1 = _cursor.getString(_cursorIndexOfHomeTeamKitMain);
                  }
                  _tmpKit = new ImageUrl(_tmpUrl_1);
                } else {
                  _tmpKit = null;
                }
                _tmpTeam = new TeamEntity(_tmpId_1,_tmpName,_tmpLogo,_tmpKit,_tmpLastFive);
              } else {
                _tmpTeam = null;
              }
              _tmpHome = new SideEntity(_tmpTeam,_tmpScore,_tmpPenaltyScore);
            } else {
              _tmpHome = null;
            }
            final SideEntity _tmpAway;
            // Away decoding mirrors home over the seven away columns.
            if (! (_cursor.isNull(_cursorIndexOfAwayScore) && _cursor.isNull(_cursorIndexOfAwayPenaltyScore) && _cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
              final int _tmpScore_1;
              _tmpScore_1 = _cursor.getInt(_cursorIndexOfAwayScore);
              final int _tmpPenaltyScore_1;
              _tmpPenaltyScore_1 = _cursor.getInt(_cursorIndexOfAwayPenaltyScore);
              final TeamEntity _tmpTeam_1;
              if (! (_cursor.isNull(_cursorIndexOfAwayTeamId) && _cursor.isNull(_cursorIndexOfAwayTeamName) && _cursor.isNull(_cursorIndexOfAwayTeamLastFiveList) && _cursor.isNull(_cursorIndexOfAwayTeamLogoMain) && _cursor.isNull(_cursorIndexOfAwayTeamKitMain))) {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfAwayTeamId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAwayTeamLastFiveList)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getString(_cursorIndexOfAwayTeamLastFiveList);
                }
                final List<LastFiveEntity> _tmpLastFive_1;
                _tmpLastFive_1 = getLastFiveConverter().fromJson(_tmp_2);
                final ImageUrl _tmpLogo_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                  final String _tmpUrl_2;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamLogoMain)) {
                    _tmpUrl_2 = null;
                  } else {
                    _tmpUrl_2 = _cursor.getString(_cursorIndexOfAwayTeamLogoMain);
                  }
                  _tmpLogo_1 = new ImageUrl(_tmpUrl_2);
                } else {
                  _tmpLogo_1 = null;
                }
                final ImageUrl _tmpKit_1;
                if (!_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                  final String _tmpUrl_3;
                  if (_cursor.isNull(_cursorIndexOfAwayTeamKitMain)) {
                    _tmpUrl_3 = null;
                  } else {
                    _tmpUrl_3 = _cursor.getString(_cursorIndexOfAwayTeamKitMain);
                  }
                  _tmpKit_1 = new ImageUrl(_tmpUrl_3);
                } else {
                  _tmpKit_1 = null;
                }
                _tmpTeam_1 = new TeamEntity(_tmpId_2,_tmpName_1,_tmpLogo_1,_tmpKit_1,_tmpLastFive_1);
              } else {
                _tmpTeam_1 = null;
              }
              _tmpAway = new SideEntity(_tmpTeam_1,_tmpScore_1,_tmpPenaltyScore_1);
            } else {
              _tmpAway = null;
            }
            final LightTournamentSeasonEntity _tmpSeason;
            // Season and tournament follow the same any-column-set rule as the other readers.
            if (! (_cursor.isNull(_cursorIndexOfSeasonId) && _cursor.isNull(_cursorIndexOfSeasonName) && _cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
              final String _tmpId_3;
              if (_cursor.isNull(_cursorIndexOfSeasonId)) {
                _tmpId_3 = null;
              } else {
                _tmpId_3 = _cursor.getString(_cursorIndexOfSeasonId);
              }
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfSeasonName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfSeasonName);
              }
              final TournamentEntity _tmpTournament;
              if (! (_cursor.isNull(_cursorIndexOfSeasonTournamentName) && _cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag))) {
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfSeasonTournamentName);
                }
                final String _tmpCountryFlag;
                if (_cursor.isNull(_cursorIndexOfSeasonTournamentCountryFlag)) {
                  _tmpCountryFlag = null;
                } else {
                  _tmpCountryFlag = _cursor.getString(_cursorIndexOfSeasonTournamentCountryFlag);
                }
                _tmpTournament = new TournamentEntity(_tmpName_3,_tmpCountryFlag);
              } else {
                _tmpTournament = null;
              }
              _tmpSeason = new LightTournamentSeasonEntity(_tmpId_3,_tmpName_2,_tmpTournament);
            } else {
              _tmpSeason = null;
            }
            // MatchEntity arguments are in the shared reader order: id, status, minute, home,
            // away, scheduled time, season, odds.
            _item = new MatchEntity(_tmpId,_tmpStatus,_tmpCurrentMinute,_tmpHome,_tmpAway,_tmpScheduledAtStamp,_tmpSeason,_tmpBettingOdds);
            _result.add(_item);
          }
          // Rows arrive nearest first, which is oldest first when shift is not negative.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Writes a lineup row in its own transaction. A clashing row is replaced whole, so events and
  // both sides are overwritten together.
  @Override
  public void updateMatchEvents(final LineupMatchEntity lineupMatch) {
    // Same transaction steps as the other writes: fail at once inside a suspending transaction,
    // commit only after the insert returns, roll back if it throws.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The 14-column lineup adapter binds the entity, nulling each absent side, team or formation
      // in its own columns.
      lineupMatchInsertAdapter.insert(lineupMatch);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
