package com.brivevio.aclassmarble.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.LoginListner;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontEditText;

/**
 * Launcher screen: signs the user in with email and password and opens the home screen. On a
 * refused sign-in the screen stays and a toast tells why.
 */
public class LoginActivity extends AppCompatActivity implements ResponseProgressListner, LoginListner {

    @BindView(R.id.loginEmail)
    RegularFontEditText loginEmail;
    @BindView(R.id.loginPassword)
    RegularFontEditText loginPassword;
    @BindView(R.id.loginButton)
    RegularFontBoldTextView loginButton;

    private ProgressDialog progressDialog;
    /**
     * The LoginListner callbacks fill these fields. Only firstName is read here, in the welcome
     * toast.
     */
    private String firstName, lastName, gender, dob, email, mobile, bloodGroup, qualification, profilePic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Signing in...");
        // Not cancelable, so Back cannot hide it while the request is out. Only the result
        // callbacks dismiss it.
        progressDialog.setCancelable(false);

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginApi();
            }
        });
    }

    private void loginApi() {
        // Empty fields are sent as they are: the server refuses them and onResponseFailed says so.
        String emailText = loginEmail.getText().toString().trim();
        // Unlike the email, the password is not trimmed, so leading or trailing spaces are sent as
        // typed.
        String passwordText = loginPassword.getText().toString();

        // Shown here, before the call, whether or not onResponseInProgress follows.
        progressDialog.show();
        // ApiManager stores email, password and user type in UserPref before reporting success.
        ApiManager.getLogin(LoginActivity.this, emailText, passwordText, LoginActivity.this, LoginActivity.this);
    }

    @Override
    public void onResponseInProgress() {
        // Blocks a second tap while the request is out; a failure enables the button again.
        loginButton.setEnabled(false);
    }

    @Override
    public void onResponseCompleted(Object response) {
        progressDialog.dismiss();
        // getFirstName must have run before this callback for the name to appear.
        Toast.makeText(LoginActivity.this, "Welcome " + firstName, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
        // Finishing keeps Back on the home screen from returning to the sign-in form.
        finish();
    }

    @Override
    public void onResponseFailed(FailureCodes failureCodes) {
        progressDialog.dismiss();
        loginButton.setEnabled(true);

        String message;
        // Any code without a case of its own gets the generic message.
        switch (failureCodes) {
            case RESPONSE_NULL:
                // The server answered but refused the email and password pair.
                message = "Invalid email or password";
                break;
            case NO_INTERNET:
                message = "No internet connection";
                break;
            case API_ERROR:
                message = "Server not responding";
                break;
            default:
                message = "Sign in failed";
                break;
        }
        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * These callbacks hand in the signed-in user's details, and each one only stores its value.
     */
    @Override
    public void getFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void getLastName(String lastName) {
        this.lastName = lastName;
    }

    @Override
    public void getGender(String gender) {
        this.gender = gender;
    }

    @Override
    public void getDob(String dob) {
        this.dob = dob;
    }

    @Override
    public void getEmail(String email) {
        this.email = email;
    }

    @Override
    public void getMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public void getBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    @Override
    public void getQualification(String qualification) {
        this.qualification = qualification;
    }

    @Override
    public void getProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }
}
