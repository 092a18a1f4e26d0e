/*
 * Converts a GraphQL BodyParagraph selection into a Kotlin value and back. map builds a
 * BodyParagraphFragment from a ResponseReader, and marshaller writes it out through a
 * ResponseFieldMarshaller. Each item of elements is read by Element.map, which reads __typename
 * and then passes the same reader to Fragments.map, so the spread BodyParagraphElementFragment
 * comes from that element's own object. Writing mirrors reading at every level: __typename goes
 * first, then the nested list or fragment. Both map and marshaller pick fields by their index in
 * responseFields, so the two must keep the same order.
 */
package app.fragments

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class BodyParagraphFragment (
    val __typename: String,
    val elements: List<Element>
){
    /**
     * Returns a new marshaller on each call. It writes __typename at index 0, then the list at
     * index 1, with each Element written as a nested object through its own marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller{
        return ResponseFieldMarshaller{
            it.writeString(responseFields[0], __typename)

            it.writeList(responseFields[1], elements) { list, listItemWriter ->
                list?.forEach { element ->
                    listItemWriter.writeObject(element.marshaller())
                }
            }
        }
    }

    companion object{
        /**
         * Index 0 is __typename and index 1 is elements. Both are marked non-optional by the false
         * argument, and map enforces this with !!.
         */
        @JvmStatic
        val responseFields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("elements", "elements", null, false, null))

        /**
         * The elements selection in this text spreads BodyParagraphElementFragment, which is the
         * one value that Element.Fragments holds.
         */
        @JvmStatic
        val fragmentDefinition : String = "fragment BodyParagraphFragment on BodyParagraph {\n  __typename\n  elements {\n    __typename\n    ...BodyParagraphElementFragment\n  }\n}"

        /**
         * A missing __typename, a missing elements list or any null item in the list throws a
         * NullPointerException through !!, so a parsed value never holds nulls. An empty list
         * gives an empty elements.
         */
        fun map(responseReader: ResponseReader): BodyParagraphFragment {
            val __typename = responseReader.readString(BodyParagraphFragment.responseFields[0])!!
            val elements = responseReader.readList<Element>(BodyParagraphFragment.responseFields[1]) { listItemReader ->
                listItemReader.readObject<Element> {
                    Element.map(it)
                }
            }!!.map { it!! }

            return BodyParagraphFragment(__typename = __typename, elements = elements)
        }
    }


    /**
     * One item of elements. It holds its __typename plus the BodyParagraphElementFragment data
     * taken from the same JSON object.
     */
    data class Element(
        val __typename: String,
        val fragments: Fragments
    ){
        fun marshaller(): ResponseFieldMarshaller{
            return ResponseFieldMarshaller{
                it.writeString(responseFields[0], __typename)

                // The fragment writes its fields into the same object as __typename rather than
                // under a new key, which matches how map reads it back.
                fragments.marshaller().marshal(it)
            }
        }

        companion object{
            /**
             * Only index 0 is read or written by Element. The fragment's fields go through
             * Fragments.responseFields.
             */
            @JvmStatic
            val responseFields = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            fun map(responseReader: ResponseReader): Element {
                val __typename = responseReader.readString(Element.responseFields[0])!!
                // the fragment spread is read from the same object
                val fragments = Fragments.map(responseReader)

                return Element(__typename = __typename, fragments = fragments)
            }
        }



        data class Fragments(
            val bodyParagraphElementFragment: BodyParagraphElementFragment
        ){
            fun marshaller(): ResponseFieldMarshaller{
                return ResponseFieldMarshaller{
                    it.writeFragment(bodyParagraphElementFragment.marshaller())
                }
            }

            companion object{
                @JvmStatic
                val responseFields = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * If readFragment gives null, the !! throws, so every Element carries a
                 * BodyParagraphElementFragment.
                 */
                fun map(responseReader: ResponseReader): Fragments {
                    val bodyParagraphElementFragment = responseReader.readFragment<BodyParagraphElementFragment>(Fragments.responseFields[0]) {
                        BodyParagraphElementFragment.map(it)
                    }!!

                    return Fragments(bodyParagraphElementFragment = bodyParagraphElementFragment)
                }
            }

        }
    }
}
