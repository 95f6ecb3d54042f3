/*
 * Rebuilds parcelable values from a Parcel and sizes their arrays, with type picking one of thirty
 * target classes. createFromParcel and newArray share the same numbering, so type n must build and
 * allocate the same class in both. Any type above 28 or below 0 falls to X5.e_2. Most types hand
 * the whole parcel to the target's constructor, while a few read the fields here and must match
 * the order in which they were written.
 */
package app.parcel

import A5.b_2
import A5.c_2
import C5.k_2
import C5.l_2
import V5.d_2
import V5.e_2
import V5.f_2
import V5.j
import V5.m_2
import V5.n_2
import W6.O_2
import android.os.Parcel
import android.os.Parcelable
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import java.util.ArrayList
import java.util.LinkedHashMap

class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            0 -> b_2(parcel)
            1 -> c_2(parcel)
            2 -> l_2(parcel)
            3 -> k_2(parcel)
            4 -> WrappedParcelable(parcel)
            5 -> {
                // Layout: a name, then an entry count, then that many key and value strings in
                // alternation. A null string fails the !! check.
                val readString = parcel.readString()!!
                val readInt = parcel.readInt()
                val linkedHashMap = LinkedHashMap<String, String>(readInt)
                // With a count of 2, the reads run key1, value1, key2, value2. LinkedHashMap keeps
                // that order, and a repeated key keeps its later value.
                for (i in 0 until readInt) {
                    linkedHashMap[parcel.readString()!!] = parcel.readString()!!
                }
                Q3.b_2(readString, linkedHashMap)
            }
            6 -> {
                val readString2 = parcel.readString()!!
                val readInt2 = parcel.readInt()
                // The reads keep parcel order, string then int, while the arguments are swapped
                // for the constructor.
                R5.a_2(readInt2, readString2)
            }
            7 -> S5.a_2(parcel)
            8 -> T5.a_2(parcel)
            9 -> T5.b_2(parcel)
            10 -> U5.b_2(parcel)
            11 -> U5.c_2(parcel)
            12 -> V5.a_2(parcel)
            13 -> V5.b_2(parcel)
            14 -> V5.c_2(parcel)
            15 -> d_2(parcel)
            16 -> e_2(parcel)
            17 -> f_2(parcel)
            18 -> j(parcel)
            19 -> V5.k_2(parcel)
            20 -> V5.l_2(parcel)
            21 -> {
                val readString3 = parcel.readString()!!
                // Only this second string may be null. The first string and the array must be
                // present.
                val readString4 = parcel.readString()
                val createStringArray = parcel.createStringArray()!!
                m_2(readString3, readString4, O_2.r(createStringArray))
            }
            22 -> n_2(parcel)
            23 -> W5.a_2(parcel)
            24 -> W5.b_2(parcel)
            25 -> {
                val arrayList = ArrayList<Any>()
                // The class loader of W5.c_2 is given to readList to resolve the element classes
                // it reads.
                parcel.readList(arrayList, W5.c_2::class.java.classLoader)
                W5.d_2(arrayList)
            }
            26 -> {
                val readLong = parcel.readLong()
                val readLong2 = parcel.readLong()
                // Arguments are evaluated left to right, so the int is read after both longs.
                W5.c_2(readLong, readLong2, parcel.readInt())
            }
            27 -> W5.e_2(parcel)
            28 -> X5.a_2(parcel)
            else -> X5.e_2(parcel)
        }
    }

    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<b_2>(size)
            1 -> arrayOfNulls<c_2>(size)
            2 -> arrayOfNulls<l_2>(size)
            3 -> arrayOfNulls<k_2>(size)
            4 -> arrayOfNulls<WrappedParcelable>(size)
            5 -> arrayOfNulls<Q3.b_2>(size)
            6 -> arrayOfNulls<R5.a_2>(size)
            7 -> arrayOfNulls<S5.a_2>(size)
            8 -> arrayOfNulls<T5.a_2>(size)
            9 -> arrayOfNulls<T5.b_2>(size)
            10 -> arrayOfNulls<U5.b_2>(size)
            11 -> arrayOfNulls<U5.c_2>(size)
            12 -> arrayOfNulls<V5.a_2>(size)
            13 -> arrayOfNulls<V5.b_2>(size)
            14 -> arrayOfNulls<V5.c_2>(size)
            15 -> arrayOfNulls<d_2>(size)
            16 -> arrayOfNulls<e_2>(size)
            17 -> arrayOfNulls<f_2>(size)
            18 -> arrayOfNulls<j>(size)
            19 -> arrayOfNulls<V5.k_2>(size)
            20 -> arrayOfNulls<V5.l_2>(size)
            21 -> arrayOfNulls<m_2>(size)
            22 -> arrayOfNulls<n_2>(size)
            23 -> arrayOfNulls<W5.a_2>(size)
            24 -> arrayOfNulls<W5.b_2>(size)
            25 -> arrayOfNulls<W5.d_2>(size)
            26 -> arrayOfNulls<W5.c_2>(size)
            27 -> arrayOfNulls<W5.e_2>(size)
            28 -> arrayOfNulls<X5.a_2>(size)
            else -> arrayOfNulls<X5.e_2>(size)
        }
    }
}
