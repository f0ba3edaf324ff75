package util

import com.google.gson.Gson

/** Reads this JSON text as a T. */
inline fun <reified T> String.fromJson(): T = Gson().fromJson(this, T::class.java)
