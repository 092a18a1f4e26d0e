package betting

import app.nativead.CustomAdModel
import betting2.BettingModel
import etalon.sports.ru.betting.databinding.BannerBettingBinding
import etalon.sports.ru.betting.databinding.BettingBlockBinding

/** Shows a match's first odds in the teaser's odds block. */
internal fun bindOdds(binding: BettingBlockBinding, model: BettingModel) = binding.bindOdds(model)

/** Shows the sponsor's bet-and-watch ad in the teaser's banner block. */
internal fun bindAd(binding: BannerBettingBinding, ad: CustomAdModel) = binding.bindAd(ad)
