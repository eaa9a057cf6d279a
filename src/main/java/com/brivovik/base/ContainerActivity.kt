package com.brivovik.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivovik.databinding.ActivityContainerBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts one fragment named by class in the extra "fragment"; the extra "bundle" becomes its
 * arguments. startContainerActivity of BrivovikBaseActivity and BrivovikBaseFragment start it.
 */
@AndroidEntryPoint
class ContainerActivity : BrivovikBaseActivity() {
    private lateinit var binding: ActivityContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val name = intent.getStringExtra("fragment") ?: return
            val fragment: Fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = intent.getBundleExtra("bundle")
            supportFragmentManager.beginTransaction()
                .replace(binding.content.id, fragment)
                .commit()
        }
    }
}
