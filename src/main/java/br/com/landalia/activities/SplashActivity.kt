/*
 * Shows the splash layout, then forwards to Home when a Firebase user is signed in and to Login
 * otherwise.
 */
package br.com.landalia.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.alert.AlertOverlay
import app.binding.SplashBinding
import com.google.firebase.auth.FirebaseAuth

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertOverlay.showImmersive(this, SplashBinding.inflate(layoutInflater).root)
        val next = if (FirebaseAuth.getInstance().currentUser != null) HomeActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, next))
        // Finishing removes the splash from the back stack, so back from the next screen does not
        // return to it.
        finish()
    }
}
