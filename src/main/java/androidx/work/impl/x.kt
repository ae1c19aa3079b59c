/*
 * Keeps one w per q id in a map guarded by one lock, so access from several threads never
 * interleaves.
 */
package androidx.work.impl

class x {
  private val lock = Any()
  private val runs = mutableMapOf<androidx.work.impl.model.q, w>()

  public fun containsRun(id: androidx.work.impl.model.q): Boolean =
    synchronized(lock) { id in runs }

  public fun removeRun(id: androidx.work.impl.model.q): w? =
    synchronized(lock) { runs.remove(id) }

  /**
   * Matches are collected first and removed after, so the map isn't changed while iterated; no
   * match gives an empty list.
   */
  public fun removeRunsByWorkSpecId(workSpecId: String): List<w> =
    synchronized(lock) {
      val toRemove = mutableMapOf<androidx.work.impl.model.q, w>()
      runs.forEach { (runId, run) ->
        if (runId.b() == workSpecId) {
          toRemove[runId] = run
        }
      }
      toRemove.keys.forEach { runs.remove(it) }
      toRemove.values.toList()
    }

  public fun getOrCreateRun(id: androidx.work.impl.model.q): w =
    synchronized(lock) { runs.getOrPut(id) { w(id) } }
}
