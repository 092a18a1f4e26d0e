/*
 * Declares one operation that turns a BettingOddsMapper into an integer size.
 */
package app.sizing;

import odds.BettingOddsMapper;

public interface SizeCalculator {
    int calculateSize(BettingOddsMapper bettingOddsMapper);
}
