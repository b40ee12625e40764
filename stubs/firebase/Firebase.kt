// Stand-in for the Firebase KTX entry point: the object that `Firebase.auth` and `Firebase.database` extend.
package com.google.firebase.ktx

object Firebase
