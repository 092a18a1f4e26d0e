package collect;

/**
 * Hash table from int keys to values using separate chaining; each bucket holds a singly linked
 * list of entries.
 */
public class ChainedHashTable {

   private Entry[] table;
   private int count;
   private int threshold;
   private float loadFactor;


   private static class Entry { // Objects of this class represent
                                // KEY/VALUE pairs.

      public final int hash;  // The hash code for this key.
      public int keyHash;
      public Object value;    // The value associated with the key.

      public Entry next;  // Link to the next item in this linked list.

      protected Entry( int hash, int k, Object v, Entry nxt){
          this.hash = hash;
          keyHash = k;
          value = v;
          this.next = nxt;
      }
   }
   /**
    * Relinks every entry into a larger array. Entries are pushed onto list heads, so the order
    * within a bucket is not kept.
    */
   protected void rehash() { 
    // Reorganize table to make room for more entries
      Entry[] oldTable = table;
      int oldCapacity = oldTable.length;
      // For example, 20 slots become 41, and with load 0.75 the threshold becomes 30.
      int newCapacity = oldCapacity*2 + 1;
      Entry[] newTable = new Entry[newCapacity];
      int rem = 0;
      int i = 0;
      threshold = (int) (newCapacity * loadFactor);
      table = newTable;
      for ( i = oldCapacity-1; i >= 0; i-- ) { 
         for ( Entry old = oldTable[i]; old != null; ) {
            Entry e = old;
            old = old.next;
            // Clearing the sign bit keeps the index non-negative for negative keys.
            rem = (e.hash & 0x7FFFFFFF) % newCapacity;
            e.next = newTable[rem];
            newTable[rem] = e;
         }
      }
   }

   public Object put(int key, Object value ) {

   // Postcondition: The specified key/value pair has been
   //   added to the hashtable.  If the
   //   key already exists in the hash table, then the old value
   //   is replaced and returned.

      Entry[] tab = table;
      int hash = key & 0x7FFFFFFF;
      int index = hash % tab.length;
      for (Entry e = tab[index];e!= null;e = e.next ){
          if(e.hash == key ){

              Object old = e.value;

              e.value = value;

              return old;
          }
      }
      // Growth is checked only when a new key is added, never when a value is replaced.
      if(count >= threshold){

          rehash();

          tab = table;
          // The index must be recomputed because the table length changed.
          index = hash % tab.length;
      }

      tab[index] = new Entry(key,key,value,tab[index]);
      count++;
      return null;

   } 

   public ChainedHashTable(){
      this( 20, 0.75f );

   }
   public ChainedHashTable( int cap, float load ) {

      if ( cap < 0 )
          throw new IllegalArgumentException("Illegal Capacity: "+cap);
      if ( load <= 0 )
          throw new IllegalArgumentException("Illegal Load: "+load);
      // A zero capacity becomes 1 so the modulo never divides by zero.
      if (cap == 0)
          cap = 1;
      loadFactor = load;
      table = new Entry[cap];
      threshold = (int)(cap * load);
  }

}
