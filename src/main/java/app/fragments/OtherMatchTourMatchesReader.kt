package app.fragments

/**
 * Function1 over the fragment's invoke; Fragments.invoke forces its result non-null.
 */
internal object OtherMatchTourMatchesReader : Function1<h2.o_2, OtherMatchTourMatchesFragment> {
  override fun invoke(reader: h2.o_2): OtherMatchTourMatchesFragment =
    OtherMatchTourMatchesFragment.invoke(reader)
}
