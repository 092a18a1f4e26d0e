package scarlet.core

import java.lang.annotation.Annotation
import java.lang.reflect.Type

/**
 * Internal model that pairs a type with its annotations.
 *
 * @param type The paired type.
 * @param annotations The annotations paired with the type.
 */
internal data class TypeAnnotationsPair(private val type: Type, private val annotations: Array<Annotation>){

    override fun equals(other: Any?): Boolean{

        if(this === other){
            return true
        }

        if(this::class.java != other?.javaClass){
            return false
        }

        other as TypeAnnotationsPair

        if(type != other.type){
            return false
        }

        // Data-class equality would compare array references, so two pairs with equal annotations
        // would differ.
        if(!annotations.contentEquals(other.annotations)){
            return false
        }

        return true
    }

    override fun hashCode(): Int{
        var result = type.hashCode()
        // Content hashing keeps hashCode consistent with the content-based equals.
        result = 31 * result + annotations.contentHashCode()
        return result
    }


}
