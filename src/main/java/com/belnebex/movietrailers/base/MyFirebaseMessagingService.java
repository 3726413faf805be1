package com.belnebex.movietrailers.base;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 @suppress
 **/
public class MyFirebaseMessagingService extends FirebaseMessagingService
{
}
