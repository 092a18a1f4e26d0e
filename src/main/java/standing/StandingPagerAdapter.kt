package standing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.model.CurrentTournamentsModel
import etalon.sports.ru.team.databinding.ItemStandingBinding

/**
 * One page a tournament the team plays in this season: the season's name and the team's place in
 * its standing. Each page is tagged with the hash of its season's name.
 */
class StandingPagerAdapter(
    context: Context,
    val items: List<CurrentTournamentsModel>,
) : PagerAdapter() {

    private val inflater = LayoutInflater.from(context)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemStandingBinding.inflate(inflater, container, false)
        val season = items[position].currentSeason
        binding.txtSeason.text = season?.name.orEmpty()
        val line = season?.teamStanding?.total?.firstOrNull()
        binding.txtGroup.text = line?.groupName.orEmpty()
        binding.txtRank.text = line?.rank?.toString().orEmpty()
        binding.root.tag = season?.name.hashCode()
        container.addView(binding.root)
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = items.size
}
