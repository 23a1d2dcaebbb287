/*
 * Home-screen helpers. logout signs out of Firebase, clears the saved user, then rebinds the
 * header so it shows the signed-out state. menuItems gives every FragmentNames constant in
 * declaration order as a new list.
 */
package com.zentania.dt11.app.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.zentania.dt11.app.activities.ActivityHome
import com.zentania.dt11.defaultClasses.fragmentsBase.FragmentNames
import com.zentania.dt11.defaultClasses.utils.PrefSetup

object AppUtils {
    fun logout(home: ActivityHome) {
        FirebaseAuth.getInstance().signOut()
        PrefSetup.getInstance().saveUser(null)
        home.bindHeader()
    }

    fun menuItems(home: ActivityHome) = FragmentNames.values().toMutableList()

    fun setupMenuRecycler(home: ActivityHome, recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(home)
    }
}
