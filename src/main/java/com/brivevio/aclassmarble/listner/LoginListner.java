package com.brivevio.aclassmarble.listner;

/**
 * Receives the signed-in user's details, one value per call, after a successful login.
 */
public interface LoginListner {
    /**
     * Each call carries one field of the signed-in user; none carries the user's type.
     */
    void getFirstName(String firstName);

    void getLastName(String lastName);

    void getGender(String gender);

    void getDob(String dob);

    void getEmail(String email);

    void getMobile(String mobile);

    void getBloodGroup(String bloodGroup);

    void getQualification(String qualification);

    void getProfilePic(String profilePic);
}
