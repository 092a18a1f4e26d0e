package app.fragments

internal object BelneMexListWriter : Function2<List<OtherMatchStatMatchFragment.BelneMex?>?, h2.p_2.b_2, kotlin.Unit> {
  override fun invoke(list: List<OtherMatchStatMatchFragment.BelneMex?>?, listItemWriter: h2.p_2.b_2) =
    (list).writeTourMatches(listItemWriter)

  /**
   * A null list writes nothing; a null element passes null to the item writer.
   */
  private fun List<OtherMatchStatMatchFragment.BelneMex?>?.writeTourMatches(listItemWriter: h2.p_2.b_2) {
    this?.forEach {
      listItemWriter.a(it?.marshaller())
    }
  }
}
