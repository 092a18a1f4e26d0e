/*
 * Stores PlayerTeamEntity rows in the Room table team_table and reads them back, flattening each
 * entity's nested career (jersey number, team with logo and kit, loan-in and loan-out references,
 * player with position and avatar) and its stat object into 22 columns. saveTabs passes a list to
 * an insertion adapter inside a transaction, and the adapter's bind method fills the 22
 * placeholders from each entity. loadTabs runs a SELECT on Room's coroutine executor and rebuilds
 * the nested objects, leaving any nested object null when all of its columns are null. clear
 * deletes every row through a reusable statement. Player positions are stored as enum-name text
 * through two private mapping methods.
 */
package app.team.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import app.player.AvatarDto;
import app.player.LoanRef;
import app.player.PlayerInfo;
import app.player.PlayerTeamEntity;
import app.player.PlayerTotalStatEntity;
import app.player.StatisticCareerEntity;
import app.player.TeamDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import sports.position.PlayerPosition;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements TabStorage on top of one RoomDatabase; the three final fields are set once in the
 * constructor and shared by every call.
 */
public final class TeamDaoImpl implements TabStorage {
  /**
   * Database that every query, insert and delete runs on; it also supplies the begin,
   * mark-successful and end transaction calls used by clear and saveTabs.
   */
  private final RoomDatabase __db;

  /**
   * Wraps the INSERT OR REPLACE statement and its bind logic; saveTabs hands whole lists to it.
   */
  private final EntityInsertionAdapter<PlayerTeamEntity> __insertionAdapterOfPlayerTeamEntity;

  /**
   * Reusable DELETE statement that clear() acquires and releases around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Only builds the two statement helpers around the given database; their SQL text comes from
   * their createQuery methods.
   */
  public TeamDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayerTeamEntity = new EntityInsertionAdapter<PlayerTeamEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means a row that conflicts on a unique constraint replaces the
        // existing one instead of failing. The 22 placeholders are numbered 1 to 22 in the listed
        // column order, and bind() binds them by those numbers.
        return "INSERT OR REPLACE INTO `team_table` (`id`,`career_jerseyNumber`,`career_team_id`,`career_team_name`,`career_team_type`,`career_team_logo_main`,`career_team_kit_main`,`career_team_loan_in_id`,`career_team_loan_in_name`,`career_team_loan_out_id`,`career_team_loan_out_name`,`career_player_id`,`career_player_name`,`career_player_firstName`,`career_player_lastName`,`career_player_position`,`career_player_avatar_main`,`stat_matchesPlayed`,`stat_goalsScored`,`stat_assists`,`stat_cleanSheet`,`stat_avgGoalsConceded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with the statement built from createQuery, so each slot number here
      // must match the column at the same position in that INSERT list.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PlayerTeamEntity entity) {
        // Every slot from 1 to 22 is set in every path through this method. When a nested object
        // is null, each slot it owns goes through bindNull, so no slot is skipped for a missing part.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The career owns slots 2 to 17: jersey number 2, team 3 to 7, loan in 8 and 9, loan out
        // 10 and 11, player 12 to 17.
        final StatisticCareerEntity _tmpA = entity.getCareer();
        if (_tmpA != null) {
          if (_tmpA.getJerseyNumber() == null) {
            statement.bindNull(2);
          } else {
            statement.bindString(2, _tmpA.getJerseyNumber());
          }
          final TeamDto _tmpB = _tmpA.getTeam();
          if (_tmpB != null) {
            if (_tmpB.getId() == null) {
              statement.bindNull(3);
            } else {
              statement.bindString(3, _tmpB.getId());
            }
            if (_tmpB.getName() == null) {
              statement.bindNull(4);
            } else {
              statement.bindString(4, _tmpB.getName());
            }
            if (_tmpB.getType() == null) {
              statement.bindNull(5);
            } else {
              statement.bindString(5, _tmpB.getType());
            }
            // AvatarDto carries only a main string, so a missing logo and a logo whose main is
            // null both bind slot 6 as null, and loadTabs reads either one back as a null logo.
            final AvatarDto _tmpC = _tmpB.getLogo();
            if (_tmpC != null) {
              if (_tmpC.getMain() == null) {
                statement.bindNull(6);
              } else {
                statement.bindString(6, _tmpC.getMain());
              }
            } else {
              statement.bindNull(6);
            }
            final AvatarDto _tmpD = _tmpB.getKit();
            if (_tmpD != null) {
              if (_tmpD.getMain() == null) {
                statement.bindNull(7);
              } else {
                statement.bindString(7, _tmpD.getMain());
              }
            } else {
              statement.bindNull(7);
            }
          } else {
            // A missing team nulls all five of its slots, including the logo and kit slots that
            // belong to it.
            statement.bindNull(3);
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
          }
          // Loan in and loan out use the same LoanRef shape, id then name, in slots 8 and 9 and
          // slots 10 and 11.
          final LoanRef _tmpE = _tmpA.getTeamLoanIn();
          if (_tmpE != null) {
            if (_tmpE.getId() == null) {
              statement.bindNull(8);
            } else {
              statement.bindString(8, _tmpE.getId());
            }
            if (_tmpE.getName() == null) {
              statement.bindNull(9);
            } else {
              statement.bindString(9, _tmpE.getName());
            }
          } else {
            statement.bindNull(8);
            statement.bindNull(9);
          }
          final LoanRef _tmpF = _tmpA.getTeamLoanOut();
          if (_tmpF != null) {
            if (_tmpF.getId() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpF.getId());
            }
            if (_tmpF.getName() == null) {
              statement.bindNull(11);
            } else {
              statement.bindString(11, _tmpF.getName());
            }
          } else {
            statement.bindNull(10);
            statement.bindNull(11);
          }
          // The player block runs from id in slot 12 to avatar main in slot 17, with position in
          // slot 16 between last name and avatar.
          final PlayerInfo _tmpG = _tmpA.getPlayer();
          if (_tmpG != null) {
            if (_tmpG.getId() == null) {
              statement.bindNull(12);
            } else {
              statement.bindString(12, _tmpG.getId());
            }
            if (_tmpG.getName() == null) {
              statement.bindNull(13);
            } else {
              statement.bindString(13, _tmpG.getName());
            }
            if (_tmpG.getFirstName() == null) {
              statement.bindNull(14);
            } else {
              statement.bindString(14, _tmpG.getFirstName());
            }
            if (_tmpG.getLastName() == null) {
              statement.bindNull(15);
            } else {
              statement.bindString(15, _tmpG.getLastName());
            }
            if (_tmpG.getPosition() == null) {
              statement.bindNull(16);
            } else {
              // The position is stored as the enum's name text, so DEFENDER is written as
              // "DEFENDER"; loadTabs turns it back with stringToPosition.
              statement.bindString(16, positionToString(_tmpG.getPosition()));
            }
            final AvatarDto _tmpH = _tmpG.getAvatar();
            if (_tmpH != null) {
              if (_tmpH.getMain() == null) {
                statement.bindNull(17);
              } else {
                statement.bindString(17, _tmpH.getMain());
              }
            } else {
              statement.bindNull(17);
            }
          } else {
            statement.bindNull(12);
            statement.bindNull(13);
            statement.bindNull(14);
            statement.bindNull(15);
            statement.bindNull(16);
            statement.bindNull(17);
          }
        } else {
          // With no career, slots 2 to 17 go through bindNull, covering the jersey number and all nested
          // team, loan and player columns.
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
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        final PlayerTotalStatEntity _tmpI = entity.getStatistic();
        if (_tmpI != null) {
          // The five stat values are bound straight from the getters. Slots 18 to 22 go through bindNull
          // only when the whole stat object is missing.
          statement.bindLong(18, _tmpI.getMatchesPlayed());
          statement.bindLong(19, _tmpI.getGoalsScored());
          statement.bindLong(20, _tmpI.getAssists());
          statement.bindLong(21, _tmpI.getCleanSheet());
          statement.bindLong(22, _tmpI.getAvgGoalsConceded());
        } else {
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
        }
      }
    };
    // The DELETE has no placeholders, so the same statement can be handed out to each clear() call
    // without binding anything.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_table";
        return _query;
      }
    };
  }

  /**
   * Maps each of the five listed constants to text equal to its name; null gives null, though bind
   * already checks for null before calling.
   */
  private String positionToString(final PlayerPosition enumValue) {
    if (enumValue == null) {
      return null;
    } else {
      switch (enumValue) {
        case GOALKEEPER:
        return "GOALKEEPER";
        case DEFENDER:
        return "DEFENDER";
        case MIDFIELDER:
        return "MIDFIELDER";
        case FORWARD:
        return "FORWARD";
        case UNKNOWN:
        return "UNKNOWN";
        default:
        // Reached only for a constant outside the five cases; the exception leaves bind and the
        // insert, so saveTabs ends its transaction without marking it successful.
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + enumValue);
      }
    }
  }

  /**
   * Reverses positionToString; matching is exact and case-sensitive, so "Defender" falls to the
   * default branch.
   */
  private PlayerPosition stringToPosition(final String value) {
    if (value == null) {
      return null;
    } else {
      switch (value) {
        case "GOALKEEPER":
        return PlayerPosition.GOALKEEPER;
        case "DEFENDER":
        return PlayerPosition.DEFENDER;
        case "MIDFIELDER":
        return PlayerPosition.MIDFIELDER;
        case "FORWARD":
        return PlayerPosition.FORWARD;
        case "UNKNOWN":
        return PlayerPosition.UNKNOWN;
        default:
        // A stored text outside the five names makes the whole loadTabs read fail; the finally
        // block there still closes the cursor and releases the query.
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  /**
   * Returns no converter classes because the position column is converted by the two private
   * methods in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Takes the coroutine Continuation as the last argument and returns Object, which in Kotlin's
   * suspend-function convention is either the finished list or the suspension marker.
   */
  @Override
  public Object loadTabs(final Continuation<? super List<PlayerTeamEntity>> arg0) {
    // The column order differs from the INSERT: the id comes last, at index 21, and the fixed
    // cursor indices below depend on exactly this order.
    final String _sql = "SELECT `career_jerseyNumber`, `career_team_id`, `career_team_name`, `career_team_type`, `career_team_logo_main`, `career_team_kit_main`, `career_team_loan_in_id`, `career_team_loan_in_name`, `career_team_loan_out_id`, `career_team_loan_out_name`, `career_player_id`, `career_player_name`, `career_player_firstName`, `career_player_lastName`, `career_player_position`, `career_player_avatar_main`, `stat_matchesPlayed`, `stat_goalsScored`, `stat_assists`, `stat_cleanSheet`, `stat_avgGoalsConceded`, `team_table`.`id` AS `id` FROM team_table";
    // The 0 means the query has no bound arguments; release() in the finally block hands the query
    // object back to Room.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs the read outside a transaction; the callable runs on Room's executor
    // and its result resumes the caller's coroutine.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PlayerTeamEntity>>() {
      @Override
      public List<PlayerTeamEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are fixed positions in the SELECT list rather than looked up by name, so any
          // change to that list needs these numbers changed with it.
          final int _cursorIndexOfCareerJerseyNumber = 0;
          final int _cursorIndexOfCareerTeamId = 1;
          final int _cursorIndexOfCareerTeamName = 2;
          final int _cursorIndexOfCareerTeamType = 3;
          final int _cursorIndexOfCareerTeamLogoMain = 4;
          final int _cursorIndexOfCareerTeamKitMain = 5;
          final int _cursorIndexOfCareerTeamLoanInId = 6;
          final int _cursorIndexOfCareerTeamLoanInName = 7;
          final int _cursorIndexOfCareerTeamLoanOutId = 8;
          final int _cursorIndexOfCareerTeamLoanOutName = 9;
          final int _cursorIndexOfCareerPlayerId = 10;
          final int _cursorIndexOfCareerPlayerName = 11;
          final int _cursorIndexOfCareerPlayerFirstName = 12;
          final int _cursorIndexOfCareerPlayerLastName = 13;
          final int _cursorIndexOfCareerPlayerPosition = 14;
          final int _cursorIndexOfCareerPlayerAvatarMain = 15;
          final int _cursorIndexOfStatMatchesPlayed = 16;
          final int _cursorIndexOfStatGoalsScored = 17;
          final int _cursorIndexOfStatAssists = 18;
          final int _cursorIndexOfStatCleanSheet = 19;
          final int _cursorIndexOfStatAvgGoalsConceded = 20;
          final int _cursorIndexOfId = 21;
          // Presized to the row count; an empty table yields an empty list rather than null.
          final List<PlayerTeamEntity> _result = new ArrayList<PlayerTeamEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // An embedded object is left null when all of its columns are null.
            final StatisticCareerEntity _tmpCareer;
            // For example, a row whose only non-null career column is the jersey number gives a
            // career with that jersey number and with team, both loans and player all null.
            final boolean _tmp = _cursor.isNull(_cursorIndexOfCareerJerseyNumber) && _cursor.isNull(_cursorIndexOfCareerTeamId) && _cursor.isNull(_cursorIndexOfCareerTeamName) && _cursor.isNull(_cursorIndexOfCareerTeamType) && _cursor.isNull(_cursorIndexOfCareerTeamLogoMain) && _cursor.isNull(_cursorIndexOfCareerTeamKitMain) && _cursor.isNull(_cursorIndexOfCareerTeamLoanInId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanInName) && _cursor.isNull(_cursorIndexOfCareerTeamLoanOutId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanOutName) && _cursor.isNull(_cursorIndexOfCareerPlayerId) && _cursor.isNull(_cursorIndexOfCareerPlayerName) && _cursor.isNull(_cursorIndexOfCareerPlayerFirstName) && _cursor.isNull(_cursorIndexOfCareerPlayerLastName) && _cursor.isNull(_cursorIndexOfCareerPlayerPosition) && _cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain);
            if (_tmp) {
              _tmpCareer = null;
            } else {
              final String _tmpJerseyNumber;
              if (_cursor.isNull(_cursorIndexOfCareerJerseyNumber)) {
                _tmpJerseyNumber = null;
              } else {
                _tmpJerseyNumber = _cursor.getString(_cursorIndexOfCareerJerseyNumber);
              }
              final TeamDto _tmpTeam;
              // A team is built when any one of its five columns holds a value; the logo and kit
              // objects then each need their own column to be non-null.
              if (_cursor.isNull(_cursorIndexOfCareerTeamId) && _cursor.isNull(_cursorIndexOfCareerTeamName) && _cursor.isNull(_cursorIndexOfCareerTeamType) && _cursor.isNull(_cursorIndexOfCareerTeamLogoMain) && _cursor.isNull(_cursorIndexOfCareerTeamKitMain)) {
                _tmpTeam = null;
              } else {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfCareerTeamId)) {
                  _tmpId = null;
                } else {
                  _tmpId = _cursor.getString(_cursorIndexOfCareerTeamId);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfCareerTeamName)) {
                  _tmpName = null;
                } else {
                  _tmpName = _cursor.getString(_cursorIndexOfCareerTeamName);
                }
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfCareerTeamType)) {
                  _tmpType = null;
                } else {
                  _tmpType = _cursor.getString(_cursorIndexOfCareerTeamType);
                }
                final AvatarDto _tmpLogo;
                if (!_cursor.isNull(_cursorIndexOfCareerTeamLogoMain)) {
                  final String _tmpMain;
                  if (_cursor.isNull(_cursorIndexOfCareerTeamLogoMain)) {
                    _tmpMain = null;
                  } else {
                    _tmpMain = _cursor.getString(_cursorIndexOfCareerTeamLogoMain);
                  }
                  _tmpLogo = new AvatarDto(_tmpMain);
                } else {
                  _tmpLogo = null;
                }
                final AvatarDto _tmpKit;
                if (!_cursor.isNull(_cursorIndexOfCareerTeamKitMain)) {
                  final String _tmpMain_1;
                  if (_cursor.isNull(_cursorIndexOfCareerTeamKitMain)) {
                    _tmpMain_1 = null;
                  } else {
                    _tmpMain_1 = _cursor.getString(_cursorIndexOfCareerTeamKitMain);
                  }
                  _tmpKit = new AvatarDto(_tmpMain_1);
                } else {
                  _tmpKit = null;
                }
                // TeamDto takes the type last, after logo and kit, unlike the column order where
                // type precedes them.
                _tmpTeam = new TeamDto(_tmpId, _tmpName, _tmpLogo, _tmpKit, _tmpType);
              }
              final LoanRef _tmpLoanIn;
              // A loan is built when either column is set, so a null id with name "X" gives a
              // LoanRef with null id and name "X".
              if (_cursor.isNull(_cursorIndexOfCareerTeamLoanInId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanInName)) {
                _tmpLoanIn = null;
              } else {
                final String _tmpId_1;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanInId)) {
                  _tmpId_1 = null;
                } else {
                  _tmpId_1 = _cursor.getString(_cursorIndexOfCareerTeamLoanInId);
                }
                final String _tmpName_1;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanInName)) {
                  _tmpName_1 = null;
                } else {
                  _tmpName_1 = _cursor.getString(_cursorIndexOfCareerTeamLoanInName);
                }
                _tmpLoanIn = new LoanRef(_tmpId_1, _tmpName_1);
              }
              final LoanRef _tmpLoanOut;
              if (_cursor.isNull(_cursorIndexOfCareerTeamLoanOutId) && _cursor.isNull(_cursorIndexOfCareerTeamLoanOutName)) {
                _tmpLoanOut = null;
              } else {
                final String _tmpId_2;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanOutId)) {
                  _tmpId_2 = null;
                } else {
                  _tmpId_2 = _cursor.getString(_cursorIndexOfCareerTeamLoanOutId);
                }
                final String _tmpName_2;
                if (_cursor.isNull(_cursorIndexOfCareerTeamLoanOutName)) {
                  _tmpName_2 = null;
                } else {
                  _tmpName_2 = _cursor.getString(_cursorIndexOfCareerTeamLoanOutName);
                }
                _tmpLoanOut = new LoanRef(_tmpId_2, _tmpName_2);
              }
              final PlayerInfo _tmpPlayer;
              // The player is kept when any of its six columns holds a value, so a row with only a
              // position still yields a PlayerInfo.
              if (_cursor.isNull(_cursorIndexOfCareerPlayerId) && _cursor.isNull(_cursorIndexOfCareerPlayerName) && _cursor.isNull(_cursorIndexOfCareerPlayerFirstName) && _cursor.isNull(_cursorIndexOfCareerPlayerLastName) && _cursor.isNull(_cursorIndexOfCareerPlayerPosition) && _cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain)) {
                _tmpPlayer = null;
              } else {
                final String _tmpId_3;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerId)) {
                  _tmpId_3 = null;
                } else {
                  _tmpId_3 = _cursor.getString(_cursorIndexOfCareerPlayerId);
                }
                final String _tmpName_3;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerName)) {
                  _tmpName_3 = null;
                } else {
                  _tmpName_3 = _cursor.getString(_cursorIndexOfCareerPlayerName);
                }
                final String _tmpFirstName;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerFirstName)) {
                  _tmpFirstName = null;
                } else {
                  _tmpFirstName = _cursor.getString(_cursorIndexOfCareerPlayerFirstName);
                }
                final String _tmpLastName;
                if (_cursor.isNull(_cursorIndexOfCareerPlayerLastName)) {
                  _tmpLastName = null;
                } else {
                  _tmpLastName = _cursor.getString(_cursorIndexOfCareerPlayerLastName);
                }
                final PlayerPosition _tmpPosition;
                // No isNull check is made here; stringToPosition returns null for a null string
                // and throws for unknown text.
                _tmpPosition = stringToPosition(_cursor.getString(_cursorIndexOfCareerPlayerPosition));
                final AvatarDto _tmpAvatar;
                if (!_cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain)) {
                  final String _tmpMain_2;
                  if (_cursor.isNull(_cursorIndexOfCareerPlayerAvatarMain)) {
                    _tmpMain_2 = null;
                  } else {
                    _tmpMain_2 = _cursor.getString(_cursorIndexOfCareerPlayerAvatarMain);
                  }
                  _tmpAvatar = new AvatarDto(_tmpMain_2);
                } else {
                  _tmpAvatar = null;
                }
                // PlayerInfo takes the avatar before the position, the reverse of their column
                // order.
                _tmpPlayer = new PlayerInfo(_tmpId_3, _tmpName_3, _tmpFirstName, _tmpLastName, _tmpAvatar, _tmpPosition);
              }
              // StatisticCareerEntity takes the team first and the jersey number second.
              _tmpCareer = new StatisticCareerEntity(_tmpTeam, _tmpJerseyNumber, _tmpLoanIn, _tmpLoanOut, _tmpPlayer);
            }
            final PlayerTotalStatEntity _tmpStat;
            // The stat object is null only when all five stat columns are null; otherwise all five
            // are read as ints.
            final boolean _tmp_1 = _cursor.isNull(_cursorIndexOfStatMatchesPlayed) && _cursor.isNull(_cursorIndexOfStatGoalsScored) && _cursor.isNull(_cursorIndexOfStatAssists) && _cursor.isNull(_cursorIndexOfStatCleanSheet) && _cursor.isNull(_cursorIndexOfStatAvgGoalsConceded);
            if (_tmp_1) {
              _tmpStat = null;
            } else {
              final int _tmpMatchesPlayed;
              _tmpMatchesPlayed = _cursor.getInt(_cursorIndexOfStatMatchesPlayed);
              final int _tmpGoalsScored;
              _tmpGoalsScored = _cursor.getInt(_cursorIndexOfStatGoalsScored);
              final int _tmpAssists;
              _tmpAssists = _cursor.getInt(_cursorIndexOfStatAssists);
              final int _tmpCleanSheet;
              _tmpCleanSheet = _cursor.getInt(_cursorIndexOfStatCleanSheet);
              final int _tmpAvgGoalsConceded;
              _tmpAvgGoalsConceded = _cursor.getInt(_cursorIndexOfStatAvgGoalsConceded);
              _tmpStat = new PlayerTotalStatEntity(_tmpMatchesPlayed, _tmpGoalsScored, _tmpAssists, _tmpCleanSheet, _tmpAvgGoalsConceded);
            }
            // The id is read last because the SELECT places it at the end, although bind writes it
            // to slot 1.
            final String _tmpId_4;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_4 = null;
            } else {
              _tmpId_4 = _cursor.getString(_cursorIndexOfId);
            }
            // Every row yields one entity, even when both career and stat came back null.
            _result.add(new PlayerTeamEntity(_tmpId_4, _tmpCareer, _tmpStat));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen both on success and when a position
          // conversion throws mid-loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public void clear() {
    // This method blocks, so the assertion rejects a call made from inside a suspending Room
    // transaction.
    this.__db.assertNotSuspendingTransaction();
    // Takes the shared statement; release() in the finally block returns it so later clear() calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    this.__db.beginTransaction();
    // setTransactionSuccessful() is reached only when executeUpdateDelete() returns normally, and
    // endTransaction() runs either way. The statement is handed back to __preparedStmtOfClear
    // through release() only after endTransaction().
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public void saveTabs(final List<PlayerTeamEntity> list) {
    // Same blocking-call check as clear(), made before the transaction is opened.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    // The whole list goes through the adapter in one insert() call. setTransactionSuccessful() runs
    // only when insert() returns normally, and endTransaction() runs either way.
    try {
      // If any element fails, setTransactionSuccessful is skipped and endTransaction rolls back
      // the elements already inserted from the same list; an empty list inserts nothing and the
      // transaction still commits.
      this.__insertionAdapterOfPlayerTeamEntity.insert(list);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
