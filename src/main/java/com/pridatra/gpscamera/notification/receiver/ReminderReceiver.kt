/*
 * A broadcast receiver whose only work on each broadcast is to inject its ReminderScheduler field
 * through the component resolved from the application context.
 */
package com.pridatra.gpscamera.notification.receiver

import app.reminder.ReminderScheduler
import app.component.ComponentWrapper
import com.pridatra.gpscamera.App

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ReminderReceiver : BroadcastReceiver() {

    @Inject
    lateinit var scheduler: ReminderScheduler

    override fun onReceive(context: Context, intent: Intent) {
        ((context.applicationContext as App).resolve() as ComponentWrapper).inject(this)
    }
}
