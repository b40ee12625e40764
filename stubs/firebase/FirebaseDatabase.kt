// Stand-in for Firebase Realtime Database: one JSON tree in memory, filled at first use from
// stubs/firebase-data.json; values go to and from model classes through Gson, results as real Tasks.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

private val gson = Gson()

private val root: JsonObject by lazy {
    FirebaseDatabase::class.java.getResourceAsStream("/firebase-data.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
}

class FirebaseDatabase private constructor() {
    val reference get() = DatabaseReference(emptyList())

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance() = instance
    }
}

class DatabaseReference(private val path: List<String>) {
    fun child(pathString: String) = DatabaseReference(path + pathString.split('/').filter { it.isNotEmpty() })

    fun push() = child(UUID.randomUUID().toString())

    fun get(): Task<DataSnapshot> {
        val node = path.fold<String, JsonElement?>(root) { node, key -> (node as? JsonObject)?.get(key) }
        // Returns an already completed Task, whereas Firebase completes get() once the server
        // answers.
        return Tasks.forResult(DataSnapshot(node?.deepCopy()))
    }

    fun setValue(value: Any?): Task<Void> {
        val parent = path.dropLast(1).fold(root) { node, key ->
            node.getAsJsonObject(key) ?: JsonObject().also { node.add(key, it) }
        }
        // Stores null as a JSON null under the key, while Firebase deletes the node on
        // setValue(null).
        parent.add(path.last(), gson.toJsonTree(value))
        return Tasks.forResult(null)
    }
}

class DataSnapshot(private val node: JsonElement?) {
    fun <T> getValue(valueType: Class<T>): T? = node?.let { gson.fromJson(it, valueType) }
}
