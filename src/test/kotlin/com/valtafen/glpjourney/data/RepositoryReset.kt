package com.valtafen.glpjourney.data

import kotlinx.coroutines.flow.MutableStateFlow

/** Repository is a process-wide object: forget its file and data so init() loads afresh. */
fun resetRepository() {
    val cls = Repository::class.java
    cls.getDeclaredField("file").apply { isAccessible = true }.set(null, null)
    @Suppress("UNCHECKED_CAST")
    val data = cls.getDeclaredField("_data").apply { isAccessible = true }.get(null) as MutableStateFlow<AppData>
    data.value = AppData()
}
