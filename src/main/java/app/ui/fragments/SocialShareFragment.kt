/*
 * Lets the user send text through the system share chooser: either one of four fixed string
 * resources or whatever they type into the input field. Tapping a platform row marks its own check
 * icon, shows its matching link row and hides the rest, while tapping or focusing the input field
 * clears all checks and shows only the current-text row. Every edit copies the field's content
 * into sharedText, and tapping a visible row passes either its string resource or that text to
 * shareText. Layout direction is mirrored for Arabic before any listener is wired.
 */
package app.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.binding.FragmentShareBinding
import app.helpers.NotesPrefs
import app.ids.DrawableIds
import app.ids.StringIds
import androidx.appcompat.content.res.AppCompatResources

class SocialShareFragment : Fragment() {

    private lateinit var binding: FragmentShareBinding
    /**
     * Holds the latest content of the input field, kept current by the TextWatcher; it stays empty
     * until the user types, so sharing before then sends an empty string.
     */
    private var sharedText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareBinding.inflate(layoutInflater, container, false)

        val selectedLanguage = NotesPrefs.getNote(requireContext(), "user_selected_language")
        // A missing preference yields null and counts as not Arabic, and the comparison ignores
        // case, so AR also matches.
        val isArabic = selectedLanguage?.equals("ar", ignoreCase = true) ?: false

        // Flip these views when the app language is Arabic
        if (isArabic) {
            // A right-to-left layout direction mirrors the row and its children; their text stays upright.
            binding.currentTextLayout.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.firstLinks.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.secondLinks.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.thirdLinks.layoutDirection = View.LAYOUT_DIRECTION_RTL
            binding.fourthLinks.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        setupListeners()

        return binding.root
    }

    private fun setupListeners() {
        // Customize cursor drawable
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            binding.inputField.textCursorDrawable = AppCompatResources.getDrawable(requireContext(), DrawableIds.cursor_drawable)
        }
        enableMarquee()

        // Platform click listeners
        binding.firstPlatform.setOnClickListener { onFirstPlatformClick(it) }
        binding.secondPlatform.setOnClickListener { onSecondPlatformClick(it) }
        binding.thirdPlatform.setOnClickListener { onThirdPlatformClick(it) }
        binding.fourthPlatform.setOnClickListener { onFourthPlatformClick(it) }

        // Link click listeners
        binding.firstLinks.setOnClickListener { onFirstLinkClick(it) }
        binding.secondLinks.setOnClickListener { onSecondLinkClick(it) }
        binding.thirdLinks.setOnClickListener { onThirdLinkClick(it) }
        binding.fourthLinks.setOnClickListener { onFourthLinkClick(it) }

        // Current text click listener
        binding.currentTextLayout.setOnClickListener { onCurrentTextClick(it) }

        // Text change listener
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The full field content after the change is copied here, not just the changed span,
            // and this is the only place sharedText is updated.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                sharedText = s.toString()
            }
        })

        // Input field listeners
        binding.inputField.setOnClickListener { onInputClick(it) }
        // Both click and focus are handled because the first tap on an unfocused field usually
        // brings focus without a click, while later taps bring clicks without a focus change.
        binding.inputField.setOnFocusChangeListener { view, hasFocus -> onInputFocusChange(view, hasFocus) }
    }

    /**
     * Every platform handler follows the same steps: hide the keyboard, mark exactly one check
     * icon, show only the matching link row and hide the current-text row. For example, tapping
     * the third platform leaves only thirdLinks visible. Adding or removing a row means updating
     * all four handlers and both input handlers together.
     */
    private fun onFirstPlatformClick(view: View) {
        hideKeyboard(view)
        binding.firstCheck.setImageResource(DrawableIds.ic_selected)
        binding.secondCheck.setImageResource(DrawableIds.ic_unselected)
        binding.thirdCheck.setImageResource(DrawableIds.ic_unselected)
        binding.fourthCheck.setImageResource(DrawableIds.ic_unselected)

        binding.firstLinks.visibility = View.VISIBLE
        binding.secondLinks.visibility = View.GONE
        binding.thirdLinks.visibility = View.GONE
        binding.fourthLinks.visibility = View.GONE
        binding.currentTextLayout.visibility = View.GONE
    }

    private fun onSecondPlatformClick(view: View) {
        hideKeyboard(view)
        binding.firstCheck.setImageResource(DrawableIds.ic_unselected)
        binding.secondCheck.setImageResource(DrawableIds.ic_selected)
        binding.thirdCheck.setImageResource(DrawableIds.ic_unselected)
        binding.fourthCheck.setImageResource(DrawableIds.ic_unselected)

        binding.firstLinks.visibility = View.GONE
        binding.secondLinks.visibility = View.VISIBLE
        binding.thirdLinks.visibility = View.GONE
        binding.fourthLinks.visibility = View.GONE
        binding.currentTextLayout.visibility = View.GONE
    }

    private fun onThirdPlatformClick(view: View) {
        hideKeyboard(view)
        binding.firstCheck.setImageResource(DrawableIds.ic_unselected)
        binding.secondCheck.setImageResource(DrawableIds.ic_unselected)
        binding.thirdCheck.setImageResource(DrawableIds.ic_selected)
        binding.fourthCheck.setImageResource(DrawableIds.ic_unselected)

        binding.firstLinks.visibility = View.GONE
        binding.secondLinks.visibility = View.GONE
        binding.thirdLinks.visibility = View.VISIBLE
        binding.fourthLinks.visibility = View.GONE
        binding.currentTextLayout.visibility = View.GONE
    }

    private fun onFourthPlatformClick(view: View) {
        hideKeyboard(view)
        binding.firstCheck.setImageResource(DrawableIds.ic_unselected)
        binding.secondCheck.setImageResource(DrawableIds.ic_unselected)
        binding.thirdCheck.setImageResource(DrawableIds.ic_unselected)
        binding.fourthCheck.setImageResource(DrawableIds.ic_selected)

        binding.firstLinks.visibility = View.GONE
        binding.secondLinks.visibility = View.GONE
        binding.thirdLinks.visibility = View.GONE
        binding.fourthLinks.visibility = View.VISIBLE
        binding.currentTextLayout.visibility = View.GONE
    }

    /**
     * Resolves the firstLink string at tap time, so it follows the current locale, and passes it
     * to the chooser.
     */
    private fun onFirstLinkClick(view: View) {
        shareText(getString(StringIds.firstLink))
    }

    private fun onSecondLinkClick(view: View) {
        shareText(getString(StringIds.secondLink))
    }

    private fun onThirdLinkClick(view: View) {
        shareText(getString(StringIds.thirdLink))
    }

    private fun onFourthLinkClick(view: View) {
        shareText(getString(StringIds.fourthLink))
    }

    /**
     * Sends whatever sharedText holds at tap time, which may be empty.
     */
    private fun onCurrentTextClick(view: View) {
        shareText(sharedText)
    }

    /**
     * Clears every check and every link row so that only the current-text row is visible;
     * onInputFocusChange applies the same state when focus arrives.
     */
    private fun onInputClick(view: View) {
        binding.firstCheck.setImageResource(DrawableIds.ic_unselected)
        binding.secondCheck.setImageResource(DrawableIds.ic_unselected)
        binding.thirdCheck.setImageResource(DrawableIds.ic_unselected)
        binding.fourthCheck.setImageResource(DrawableIds.ic_unselected)

        binding.firstLinks.visibility = View.GONE
        binding.secondLinks.visibility = View.GONE
        binding.thirdLinks.visibility = View.GONE
        binding.fourthLinks.visibility = View.GONE
        binding.currentTextLayout.visibility = View.VISIBLE
    }

    private fun onInputFocusChange(view: View, hasFocus: Boolean) {
        // Losing focus changes nothing, so the current-text row stays visible until a platform row
        // is tapped.
        if (hasFocus) {
            binding.firstCheck.setImageResource(DrawableIds.ic_unselected)
            binding.secondCheck.setImageResource(DrawableIds.ic_unselected)
            binding.thirdCheck.setImageResource(DrawableIds.ic_unselected)
            binding.fourthCheck.setImageResource(DrawableIds.ic_unselected)

            binding.firstLinks.visibility = View.GONE
            binding.secondLinks.visibility = View.GONE
            binding.thirdLinks.visibility = View.GONE
            binding.fourthLinks.visibility = View.GONE
            binding.currentTextLayout.visibility = View.VISIBLE
        }
    }

    /**
     * The tapped view's window token is enough here because that view sits in the same window as
     * the input field whose keyboard is open.
     */
    private fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Wraps an ACTION_SEND plain-text intent in a chooser, so the user picks the receiving app on
     * every share instead of a remembered default.
     */
    private fun shareText(text: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(Intent.createChooser(shareIntent, "Send Message via"))
    }

    /**
     * A marquee TextView scrolls only while it is selected or focused, so all four are marked
     * selected up front to make them scroll without taking focus.
     */
    private fun enableMarquee() {
        binding.marqueeOne.isSelected = true
        binding.marqueeTwo.isSelected = true
        binding.marqueeThree.isSelected = true
        binding.marqueeFour.isSelected = true
    }
}
