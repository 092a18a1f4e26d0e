/*
 * Reads and writes the comment-list GraphQL fragment with Apollo. map walks a ResponseReader
 * through the typename, a nullable list of comment entries and an optional page info. Each entry
 * and the page info read their own typename, then hand the rest of the same reader to a nested
 * fragment mapper, CommentFragment or CommentListPageInfo. marshaller writes the same fields back
 * through the same RESPONSE_FIELDS entries, so reading and writing stay in step only while both
 * use matching indexes.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class CommentListFragment(
  val __typename: String,
  val list: List<ListItem?>?,
  val pageInfo: PageInfo?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // A null entry is written as a null object, so the entries after it keep their positions; when
    // the list itself is null the loop body never runs.
    writer.writeList(RESPONSE_FIELDS[1], list) { value, listItemWriter ->
      value?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
    writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
  }

  companion object Mapper {
    /**
     * map and marshaller both pick fields from this array by index 0 to 2, so reordering or
     * inserting entries changes which field each call reads or writes; only __typename is declared
     * non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("list", "list", null, true, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
    )

    private val QUERY_DOCUMENT: String = "fragment CommentListFragment on CommentList {\n  __typename\n  list {\n    __typename\n    ...CommentFragment\n  }\n  pageInfo {\n    __typename\n    ...CommentListPageInfo\n  }\n}"

    fun map(reader: ResponseReader): CommentListFragment {
      // __typename is declared required, so a missing value throws here through !! rather than
      // producing a fragment.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val list = reader.readList<ListItem>(RESPONSE_FIELDS[1]) { reader2 ->
        reader2.readObject<ListItem> { reader ->
          ListItem.map(reader)
        }
      }
      val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
        PageInfo.map(reader)
      }
      return CommentListFragment(__typename, list, pageInfo)
    }
  }

  data class ListItem(
    val __typename: String,
    val fragments: ListItemFragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same object as __typename, not under a key of
      // their own.
      fragments.marshaller().marshal(writer)
    }

    companion object Mapper {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): ListItem {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment mapper reads from the same reader as the line above, so a comment's fields
        // sit beside the entry's typename in one object.
        val fragments = ListItemFragments.map(reader)
        return ListItem(__typename, fragments)
      }
    }

    data class ListItemFragments(
      val commentFragment: CommentFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(commentFragment.marshaller())
      }

      companion object Mapper {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): ListItemFragments {
          // The !! makes each list entry require a CommentFragment; an entry that yields none
          // throws and fails the whole map call.
          val commentFragment = reader.readFragment<CommentFragment>(
              RESPONSE_FIELDS[0]) { reader ->
            CommentFragment.map(reader)
          }!!
          return ListItemFragments(commentFragment)
        }
      }
    }
  }

  data class PageInfo(
    val __typename: String,
    val fragments: PageInfoFragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object Mapper {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun map(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = PageInfoFragments.map(reader)
        return PageInfo(__typename, fragments)
      }
    }

    data class PageInfoFragments(
      val commentListPageInfo: CommentListPageInfo
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(commentListPageInfo.marshaller())
      }

      companion object Mapper {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun map(reader: ResponseReader): PageInfoFragments {
          // As with list entries, a page info that yields no CommentListPageInfo throws here.
          val commentListPageInfo = reader.readFragment<CommentListPageInfo>(RESPONSE_FIELDS[0]) { reader ->
            CommentListPageInfo.map(reader)
          }!!
          return PageInfoFragments(commentListPageInfo)
        }
      }
    }
  }
}
