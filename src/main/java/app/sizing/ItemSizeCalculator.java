/*
 * Turns a mapper's level into a size: 10 at level 2 or above, one more for each level below,
 * capped at 19.
 */
package app.sizing;

import odds.BettingOddsMapper;

public class ItemSizeCalculator implements SizeCalculator {

    @Override
    public int calculateSize(BettingOddsMapper bettingOddsMapper) {
        return Math.min(19, Math.abs(Math.min(0, bettingOddsMapper.getLevel() - 2)) + 10);
    }

}
